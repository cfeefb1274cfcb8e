/*
 * Typed list model whose elements are DtUpdateInfo records, adding no members.
 */
package com.dt.news.tv.rmrb.model;

import org.vwork.model.AVListModel;

public class DtUpdateInfoList extends AVListModel<DtUpdateInfo> {
}
