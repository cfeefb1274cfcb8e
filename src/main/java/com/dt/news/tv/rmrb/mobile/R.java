package com.dt.news.tv.rmrb.mobile;

public final class R {
    public static final class attr {
        public static final int mode = 2130771968;
        /**
         * slidingmenu属性
         *菜单后边缘留一局部宽度
         */
        public static final int behindOffset = 2130771971;
        public static final int behindScrollScale = 2130771973;
        public static final int behindWidth = 2130771972;
        public static final int fadeDegree = 2130771979;
        public static final int fadeEnabled = 2130771978;
        public static final int selectorDrawable = 2130771981;
        public static final int selectorEnabled = 2130771980;
        public static final int shadowDrawable = 2130771976;
        public static final int shadowWidth = 2130771977;
        public static final int touchModeAbove = 2130771974;
        public static final int touchModeBehind = 2130771975;
        /**
         * 显示主界面
         */
        public static final int viewAbove = 2130771969;
        /**
         * 菜单界面
         */
        public static final int viewBehind = 2130771970;
    }
    public static final class anim {
        public static final int actionbar_down = 2130968576;
        public static final int actionbar_up = 2130968577;
        public static final int rotate = 2130968578;
        public static final int rotate_slow = 2130968579;
    }
    public static final class color {
        public static final int bg = 2131099650;
        public static final int item_text_label = 2131099651;
        public static final int main_color = 2131099648;
        public static final int top_bg = 2131099649;
    }
    public static final class drawable {
        public static final int class_list_item_background = 2130837504;
        public static final int class_list_item_bg_focus = 2130837505;
        public static final int class_list_item_bg_normal = 2130837506;
        public static final int class_list_item_bg_pressed = 2130837507;
        public static final int class_list_item_bg_selected = 2130837508;
        public static final int class_loading = 2130837509;
        public static final int h_split_line = 2130837510;
        public static final int ic_launcher = 2130837511;
        public static final int icon = 2130837512;
        public static final int img_border = 2130837513;
        public static final int img_item_load = 2130837514;
        public static final int img_progress_small = 2130837515;
        public static final int laugh = 2130837516;
        public static final int logo = 2130837517;
        public static final int news_clock = 2130837518;
        public static final int news_list_item_background = 2130837519;
        public static final int news_list_item_bg_normal = 2130837520;
        public static final int news_list_item_bg_pressed = 2130837521;
        public static final int news_list_item_bg_select = 2130837522;
        public static final int play_img_bg = 2130837523;
        public static final int play_line = 2130837524;
        public static final int progress_bar_wait = 2130837525;
        public static final int spl_back = 2130837526;
        public static final int spl_icon = 2130837527;
        public static final int spl_red = 2130837528;
        public static final int spl_round = 2130837529;
        public static final int test_22 = 2130837530;
        public static final int test_class_img_focus = 2130837531;
        public static final int test_class_img_normal = 2130837532;
        public static final int test_news_img = 2130837533;
        public static final int test_play_img = 2130837534;
        public static final int time_bg = 2130837535;
        public static final int w_split_line = 2130837536;
    }
    public static final class id {
        public static final int begin_bg = 2131034137;
        public static final int bg_view = 2131034123;
        public static final int btn_leave = 2131034154;
        public static final int btn_load_fail = 2131034145;
        public static final int btn_refresh = 2131034136;
        public static final int btn_update = 2131034153;
        public static final int fullscreen = 2131034115;
        public static final int img_class = 2131034118;
        public static final int img_news = 2131034129;
        public static final int img_top_line = 2131034149;
        public static final int lay_button = 2131034152;
        public static final int lay_content = 2131034146;
        public static final int lay_full = 2131034117;
        public static final int lay_img_news = 2131034134;
        public static final int lay_load = 2131034141;
        public static final int lay_load_fail = 2131034143;
        public static final int lay_news_img = 2131034128;
        public static final int left = 2131034112;
        public static final int load = 2131034138;
        public static final int loading = 2131034124;
        public static final int loading_bg = 2131034139;
        public static final int main_grid = 2131034122;
        public static final int main_list = 2131034120;
        public static final int margin = 2131034114;
        public static final int right = 2131034113;
        public static final int scrollList = 2131034147;
        public static final int selected_view = 2131034116;
        public static final int text_content = 2131034151;
        public static final int text_date = 2131034140;
        public static final int text_details = 2131034150;
        public static final int text_details1 = 2131034148;
        public static final int text_load = 2131034144;
        public static final int text_title = 2131034142;
        public static final int top_icon = 2131034126;
        public static final int top_title = 2131034127;
        public static final int txt_content = 2131034135;
        public static final int txt_date = 2131034130;
        public static final int txt_from = 2131034133;
        public static final int txt_loading = 2131034125;
        public static final int txt_news_time = 2131034132;
        public static final int txt_time = 2131034131;
        public static final int txt_title = 2131034119;
        public static final int view_loading = 2131034121;
    }
    public static final class layout {
        public static final int class_list_item = 2130903040;
        public static final int main = 2130903041;
        public static final int main_content = 2130903042;
        public static final int main_topbar = 2130903043;
        public static final int media_list_item = 2130903044;
        public static final int play = 2130903045;
        public static final int splash = 2130903046;
        public static final int update = 2130903047;
    }
    public static final class string {
        public static final int app_name = 2131165184;
        public static final int text_charges = 2131165186;
        public static final int text_copyright = 2131165185;
        public static final int text_details = 2131165189;
        public static final int text_details1 = 2131165190;
        public static final int text_details2 = 2131165191;
        public static final int text_details3 = 2131165192;
        public static final int text_details4 = 2131165193;
        public static final int text_details5 = 2131165194;
        public static final int text_details6 = 2131165195;
        public static final int text_end = 2131165188;
        public static final int text_team = 2131165187;
    }
    public static final class style {
        public static final int DtStyle = 2131230720;
    }
    public static final class styleable {
        /**
         * SlidingMenu_behindOffset SlidingMenu属性 菜单后边缘留一局部宽度.
         */
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
         * SlidingMenu_viewAbove SlidingMenu属性 显示主界面.
         */
        public static final int SlidingMenu_viewAbove = 1;
        /**
         * SlidingMenu_viewBehind SlidingMenu属性 菜单界面.
         */
        public static final int SlidingMenu_viewBehind = 2;
    
    	/**
	     * Attributes that can be used with a SlidingMenu.
	     */
    	public static final int[] SlidingMenu = new int[] {
	        			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,0x7f010007, 
	        			0x7f010008, 0x7f010009,0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d
	    };
    }
}
