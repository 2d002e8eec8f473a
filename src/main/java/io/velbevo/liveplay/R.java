package io.velbevo.liveplay;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int play_head_height = 2131167892;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int live_bg_coupon_countdown = 2131231381;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_layout;
        public static final int cancel;
        public static final int car;
        public static final int close;
        public static final int container;
        public static final int content_container;
        public static final int coupon_iv;
        public static final int coupon_rl;
        public static final int coupon_time_tv;
        public static final int customer;
        public static final int edit_layout;
        public static final int focus_on_fl;
        public static final int focus_on_iv;
        public static final int focus_on_tv;
        public static final int foot;
        public static final int gift;
        public static final int gift_container;
        public static final int head;
        public static final int heart;
        public static final int home;
        public static final int info_ll;
        public static final int live_play;
        public static final int live_play_status;
        public static final int menu_layout;
        public static final int more;
        public static final int nick;
        public static final int order;
        public static final int panel_container;
        public static final int panel_switch_layout;
        public static final int play;
        public static final int play_fun;
        public static final int praise;
        public static final int push_bg;
        public static final int report;
        public static final int share;
        public static final int shop_car;

        private id() {
        }

        static {
            bottom_layout = 2131362021;
            cancel = 2131362093;
            car = 2131362099;
            close = 2131362162;
            container = 2131362186;
            content_container = 2131362190;
            coupon_iv = 2131362237;
            coupon_rl = 2131362238;
            coupon_time_tv = 2131362239;
            customer = 2131362265;
            edit_layout = 2131362343;
            focus_on_fl = 2131362535;
            focus_on_iv = 2131362536;
            focus_on_tv = 2131362537;
            foot = 2131362551;
            gift = 2131362609;
            gift_container = 2131362610;
            head = 2131362713;
            heart = 2131362715;
            home = 2131362722;
            info_ll = 2131362781;
            live_play = 2131362982;
            live_play_status = 2131362983;
            menu_layout = 2131363210;
            more = 2131363269;
            nick = 2131363370;
            order = 2131363419;
            panel_container = 2131363447;
            panel_switch_layout = 2131363449;
            play = 2131363481;
            play_fun = 2131363484;
            praise = 2131363502;
            push_bg = 2131363538;
            report = 2131363692;
            share = 2131363855;
            shop_car = 2131363860;
        }
    }

    public static final class layout {
        public static final int live_activity_play;
        public static final int live_play_fun;
        public static final int live_play_head;
        public static final int live_play_menu;
        public static final int live_pop_play_more;
        public static final int live_view_play;

        private layout() {
        }

        static {
            live_activity_play = 2131558687;
            live_play_fun = 2131558720;
            live_play_head = 2131558721;
            live_play_menu = 2131558722;
            live_pop_play_more = 2131558725;
            live_view_play = 2131558730;
        }
    }

    public static final class mipmap {
        public static final int live_focus_on = 2131755134;
        public static final int live_play_customer = 2131755147;
        public static final int live_play_foot = 2131755148;
        public static final int live_play_go_home = 2131755149;
        public static final int live_play_order = 2131755150;
        public static final int live_play_report = 2131755151;
        public static final int live_play_share = 2131755152;
        public static final int live_play_shop_car = 2131755153;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int live_play_cancel = 2131952697;
        public static final int live_play_customer = 2131952698;
        public static final int live_play_foot = 2131952699;
        public static final int live_play_go_home = 2131952700;
        public static final int live_play_order = 2131952701;
        public static final int live_play_report = 2131952702;
        public static final int live_play_share = 2131952703;
        public static final int live_play_shop_car = 2131952704;

        private string() {
        }
    }
}
