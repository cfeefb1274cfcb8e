package com.dt.media.player;

public final class R {
    public static final class anim {
        public static int actionbar_down = 0x7f040000;
        public static int actionbar_up = 0x7f040001;
        public static int rotate = 0x7f040002;
        public static int rotate_slow = 0x7f040003;
    }
    public static final class attr {
        public static int behindOffset = 0x7f010003;
        public static int behindScrollScale = 0x7f010005;
        public static int behindWidth = 0x7f010004;
        public static int fadeDegree = 0x7f01000b;
        public static int fadeEnabled = 0x7f01000a;
        public static int mode = 0x7f010000;
        public static int selectorDrawable = 0x7f01000d;
        public static int selectorEnabled = 0x7f01000c;
        public static int shadowDrawable = 0x7f010008;
        public static int shadowWidth = 0x7f010009;
        public static int touchModeAbove = 0x7f010006;
        public static int touchModeBehind = 0x7f010007;
        public static int viewAbove = 0x7f010001;
        public static int viewBehind = 0x7f010002;
    }
    public static final class color {
        public static int bg=0x7f060002;
        public static int item_text_label=0x7f060003;
        public static int main_color=0x7f060000;
        public static int top_bg=0x7f060001;
    }
    public static final class drawable {
        public static int class_list_item_background=0x7f020000;
        public static int class_list_item_bg_focus=0x7f020001;
        public static int class_list_item_bg_normal=0x7f020002;
        public static int class_list_item_bg_pressed=0x7f020003;
        public static int class_list_item_bg_selected=0x7f020004;
        public static int class_loading=0x7f020005;
        public static int h_split_line=0x7f020006;
        public static int ic_launcher=0x7f020007;
        public static int icon=0x7f020008;
        public static int img_border=0x7f020009;
        public static int img_item_load=0x7f02000a;
        public static int img_progress_small=0x7f02000b;
        public static int laugh=0x7f02000c;
        public static int logo=0x7f02000d;
        public static int news_clock=0x7f02000e;
        public static int news_list_item_background=0x7f02000f;
        public static int news_list_item_bg_normal=0x7f020010;
        public static int news_list_item_bg_pressed=0x7f020011;
        public static int news_list_item_bg_select=0x7f020012;
        public static int play_img_bg=0x7f020013;
        public static int play_line=0x7f020014;
        public static int progress_bar_wait=0x7f020015;
        public static int spl_back=0x7f020016;
        public static int spl_icon=0x7f020017;
        public static int spl_red=0x7f020018;
        public static int spl_round=0x7f020019;
        public static int test_22=0x7f02001a;
        public static int test_class_img_focus=0x7f02001b;
        public static int test_class_img_normal=0x7f02001c;
        public static int test_news_img=0x7f02001d;
        public static int test_play_img=0x7f02001e;
        public static int time_bg=0x7f02001f;
        public static int w_split_line=0x7f020020;
    }
    public static final class id {
        public static int begin_bg=0x7f050019;
        public static int bg_view=0x7f05000b;
        public static int btn_leave=0x7f05002a;
        public static int btn_load_fail=0x7f050021;
        public static int btn_refresh=0x7f050018;
        public static int btn_update=0x7f050029;
        public static int fullscreen=0x7f050003;
        public static int img_class=0x7f050006;
        public static int img_news=0x7f050011;
        public static int img_top_line=0x7f050025;
        public static int lay_button=0x7f050028;
        public static int lay_content=0x7f050022;
        public static int lay_full=0x7f050005;
        public static int lay_img_news=0x7f050016;
        public static int lay_load=0x7f05001d;
        public static int lay_load_fail=0x7f05001f;
        public static int lay_news_img=0x7f050010;
        public static int left=0x7f050000;
        public static int load=0x7f05001a;
        public static int loading=0x7f05000c;
        public static int loading_bg=0x7f05001b;
        public static int main_grid=0x7f05000a;
        public static int main_list=0x7f050008;
        public static int margin=0x7f050002;
        public static int right=0x7f050001;
        public static int scrollList=0x7f050023;
        public static int selected_view=0x7f050004;
        public static int text_content=0x7f050027;
        public static int text_date=0x7f05001c;
        public static int text_details=0x7f050026;
        public static int text_details1=0x7f050024;
        public static int text_load=0x7f050020;
        public static int text_title=0x7f05001e;
        public static int top_icon=0x7f05000e;
        public static int top_title=0x7f05000f;
        public static int txt_content=0x7f050017;
        public static int txt_date=0x7f050012;
        public static int txt_from=0x7f050015;
        public static int txt_loading=0x7f05000d;
        public static int txt_news_time=0x7f050014;
        public static int txt_time=0x7f050013;
        public static int txt_title=0x7f050007;
        public static int view_loading=0x7f050009;
    }
    public static final class layout {
        public static int class_list_item=0x7f030000;
        public static int main=0x7f030001;
        public static int main_content=0x7f030002;
        public static int main_topbar=0x7f030003;
        public static int media_list_item=0x7f030004;
        public static int play=0x7f030005;
        public static int splash=0x7f030006;
        public static int update=0x7f030007;
    }
    public static final class string {
        public static int app_name=0x7f070000;
        public static int text_charges=0x7f070002;
        public static int text_copyright=0x7f070001;
        public static int text_details=0x7f070005;
        public static int text_details1=0x7f070006;
        public static int text_details2=0x7f070007;
        public static int text_details3=0x7f070008;
        public static int text_details4=0x7f070009;
        public static int text_details5=0x7f07000a;
        public static int text_details6=0x7f07000b;
        public static int text_end=0x7f070004;
        public static int text_team=0x7f070003;
    }
    public static final class style {
        public static int DtStyle=0x7f080000;
    }
    public static final class styleable {
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        public static int SlidingMenu_behindOffset = 3;
        public static int SlidingMenu_behindScrollScale = 5;
        public static int SlidingMenu_behindWidth = 4;
        public static int SlidingMenu_fadeDegree = 11;
        public static int SlidingMenu_fadeEnabled = 10;
        public static int SlidingMenu_mode = 0;
        public static int SlidingMenu_selectorDrawable = 13;
        public static int SlidingMenu_selectorEnabled = 12;
        public static int SlidingMenu_shadowDrawable = 8;
        public static int SlidingMenu_shadowWidth = 9;
        public static int SlidingMenu_touchModeAbove = 6;
        public static int SlidingMenu_touchModeBehind = 7;
        public static int SlidingMenu_viewAbove = 1;
        public static int SlidingMenu_viewBehind = 2;
    }
}
