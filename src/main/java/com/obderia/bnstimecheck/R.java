package com.obderia.bnstimecheck;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dragon=0x7f020000;
        public static final int ele=0x7f020001;
        public static final int fire=0x7f020002;
        public static final int god=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int kingdragon=0x7f020005;
        public static final int title=0x7f020006;
        public static final int water=0x7f020007;
    }
    public static final class id {
        public static final int ImageView01=0x7f09000c;
        public static final int ImageView02=0x7f090009;
        public static final int ImageView03=0x7f090006;
        public static final int ImageView04=0x7f090003;
        public static final int ImageView05=0x7f09000f;
        public static final int ImageView06=0x7f090000;
        public static final int action_settings=0x7f090016;
        public static final int ad_layout=0x7f090013;
        public static final int btn_dragon=0x7f090008;
        public static final int btn_ele=0x7f090011;
        public static final int btn_fire=0x7f090002;
        public static final int btn_god=0x7f09000e;
        public static final int btn_kingdragon=0x7f09000b;
        public static final int btn_reset=0x7f090015;
        public static final int btn_water=0x7f090005;
        public static final int imageView1=0x7f090014;
        public static final int layout_l=0x7f090012;
        public static final int tv_dragon=0x7f090007;
        public static final int tv_ele=0x7f090010;
        public static final int tv_fire=0x7f090001;
        public static final int tv_god=0x7f09000d;
        public static final int tv_kingdragon=0x7f09000a;
        public static final int tv_water=0x7f090004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int complete=0x7f040000;
        public static final int typing=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
}
