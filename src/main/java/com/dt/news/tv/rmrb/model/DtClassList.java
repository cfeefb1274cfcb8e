/*
 * Typed list model whose elements are DtClass entries, adding no members.
 */
package com.dt.news.tv.rmrb.model;

import org.vwork.model.AVListModel;

public class DtClassList extends AVListModel<DtClass> {
}
