package com.elnedor.goodhabitsforkids;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_move_bottom_2_up_large = 2130771980;
        public static int anim_move_button1_up_large = 2130771981;
        public static int anim_move_button_1_down = 2130771982;
        public static int anim_move_button_1_down_large = 2130771983;
        public static int anim_move_button_1_up = 2130771984;
        public static int anim_move_button_2_down = 2130771985;
        public static int anim_move_button_2_down_large = 2130771986;
        public static int anim_move_button_2_up = 2130771987;
        public static int anim_move_button_straight = 2130771988;
        public static int anim_vibration = 2130771989;
        public static int slide_left = 2130772003;
        public static int slide_right = 2130772004;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034157;
        public static int colorHeader = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int colorQuesBg = 2131034161;
        public static int colorWhite = 2131034162;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg = 2131165264;
        public static int bg_answer = 2131165265;
        public static int btn_home = 2131165270;
        public static int btn_learn = 2131165271;
        public static int btn_next = 2131165272;
        public static int btn_previous = 2131165273;
        public static int btn_quiz = 2131165274;
        public static int c1 = 2131165279;
        public static int c10 = 2131165280;
        public static int c11 = 2131165281;
        public static int c12 = 2131165282;
        public static int c13 = 2131165283;
        public static int c14 = 2131165284;
        public static int c15 = 2131165285;
        public static int c16 = 2131165286;
        public static int c17 = 2131165287;
        public static int c18 = 2131165288;
        public static int c19 = 2131165289;
        public static int c2 = 2131165290;
        public static int c20 = 2131165291;
        public static int c21 = 2131165292;
        public static int c22 = 2131165293;
        public static int c23 = 2131165294;
        public static int c24 = 2131165295;
        public static int c25 = 2131165296;
        public static int c26 = 2131165297;
        public static int c27 = 2131165298;
        public static int c28 = 2131165299;
        public static int c29 = 2131165300;
        public static int c3 = 2131165301;
        public static int c30 = 2131165302;
        public static int c31 = 2131165303;
        public static int c32 = 2131165304;
        public static int c33 = 2131165305;
        public static int c34 = 2131165306;
        public static int c35 = 2131165307;
        public static int c36 = 2131165308;
        public static int c37 = 2131165309;
        public static int c38 = 2131165310;
        public static int c39 = 2131165311;
        public static int c4 = 2131165312;
        public static int c5 = 2131165313;
        public static int c6 = 2131165314;
        public static int c7 = 2131165315;
        public static int c8 = 2131165316;
        public static int c9 = 2131165317;
        public static int c_1 = 2131165318;
        public static int c_10 = 2131165319;
        public static int c_11 = 2131165320;
        public static int c_12 = 2131165321;
        public static int c_13 = 2131165322;
        public static int c_14 = 2131165323;
        public static int c_15 = 2131165324;
        public static int c_16 = 2131165325;
        public static int c_17 = 2131165326;
        public static int c_18 = 2131165327;
        public static int c_19 = 2131165328;
        public static int c_2 = 2131165329;
        public static int c_20 = 2131165330;
        public static int c_21 = 2131165331;
        public static int c_22 = 2131165332;
        public static int c_23 = 2131165333;
        public static int c_24 = 2131165334;
        public static int c_25 = 2131165335;
        public static int c_26 = 2131165336;
        public static int c_27 = 2131165337;
        public static int c_28 = 2131165338;
        public static int c_29 = 2131165339;
        public static int c_3 = 2131165340;
        public static int c_30 = 2131165341;
        public static int c_31 = 2131165342;
        public static int c_32 = 2131165343;
        public static int c_33 = 2131165344;
        public static int c_34 = 2131165345;
        public static int c_35 = 2131165346;
        public static int c_36 = 2131165347;
        public static int c_37 = 2131165348;
        public static int c_38 = 2131165349;
        public static int c_39 = 2131165350;
        public static int c_4 = 2131165351;
        public static int c_5 = 2131165352;
        public static int c_6 = 2131165353;
        public static int c_7 = 2131165354;
        public static int c_8 = 2131165355;
        public static int c_9 = 2131165356;
        public static int facebook = 2131165357;
        public static int habbit1 = 2131165358;
        public static int habbit10 = 2131165359;
        public static int habbit11 = 2131165360;
        public static int habbit12 = 2131165361;
        public static int habbit13 = 2131165362;
        public static int habbit14 = 2131165363;
        public static int habbit15 = 2131165364;
        public static int habbit16 = 2131165365;
        public static int habbit2 = 2131165366;
        public static int habbit3 = 2131165367;
        public static int habbit4 = 2131165368;
        public static int habbit5 = 2131165369;
        public static int habbit6 = 2131165370;
        public static int habbit7 = 2131165371;
        public static int habbit8 = 2131165372;
        public static int habbit9 = 2131165373;
        public static int header = 2131165374;
        public static int home_header = 2131165375;
        public static int ic_bath = 2131165376;
        public static int ic_brush = 2131165377;
        public static int ic_clean = 2131165378;
        public static int ic_clean_cloth = 2131165379;
        public static int ic_ealders = 2131165380;
        public static int ic_excerise = 2131165381;
        public static int ic_home_work = 2131165382;
        public static int ic_launcher_background = 2131165383;
        public static int ic_launcher_foreground = 2131165384;
        public static int ic_logout = 2131165385;
        public static int ic_nail_cutter = 2131165386;
        public static int ic_teacher = 2131165387;
        public static int ic_wake_up = 2131165388;
        public static int ic_wash_hand = 2131165389;
        public static int ic_water = 2131165390;
        public static int ic_worship = 2131165391;
        public static int icon = 2131165392;
        public static int kid_shadow = 2131165393;
        public static int match = 2131165394;
        public static int match_bg = 2131165395;
        public static int more_apps = 2131165396;
        public static int my_frame = 2131165397;
        public static int play = 2131165410;
        public static int ques_1 = 2131165411;
        public static int ques_10 = 2131165412;
        public static int ques_2 = 2131165413;
        public static int ques_3 = 2131165414;
        public static int ques_4 = 2131165415;
        public static int ques_5 = 2131165416;
        public static int ques_6 = 2131165417;
        public static int ques_7 = 2131165418;
        public static int ques_8 = 2131165419;
        public static int ques_9 = 2131165420;
        public static int ques_bg = 2131165421;
        public static int quiz_bg = 2131165422;
        public static int rate_us = 2131165423;
        public static int round_lay_back = 2131165424;
        public static int settings = 2131165425;
        public static int share_now = 2131165426;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_home = 2131230786;
        public static int activity_main = 2131230787;
        public static int activity_quiz = 2131230788;
        public static int activity_setting = 2131230789;
        public static int activity_spalash = 2131230790;
        public static int activity_video = 2131230791;
        public static int b_cancel = 2131230807;
        public static int b_ok = 2131230808;
        public static int img = 2131230892;
        public static int img_alert_icon = 2131230893;
        public static int info_text = 2131230897;
        public static int iv_ans1 = 2131230902;
        public static int iv_ans2 = 2131230903;
        public static int iv_ans3 = 2131230904;
        public static int iv_fb = 2131230905;
        public static int iv_header = 2131230906;
        public static int iv_hobbies = 2131230907;
        public static int iv_home = 2131230908;
        public static int iv_learn = 2131230909;
        public static int iv_match = 2131230910;
        public static int iv_more_app = 2131230911;
        public static int iv_next = 2131230912;
        public static int iv_play = 2131230913;
        public static int iv_previous = 2131230914;
        public static int iv_question = 2131230915;
        public static int iv_quiz = 2131230916;
        public static int iv_rate_us = 2131230917;
        public static int iv_setting = 2131230918;
        public static int iv_shadow = 2131230919;
        public static int iv_share_now = 2131230920;
        public static int ll_draw = 2131230931;
        public static int my_video = 2131230938;
        public static int rl_matcher_activity = 2131230972;
        public static int rl_matcher_activity2 = 2131230973;
        public static int rl_matcher_activity3 = 2131230974;
        public static int rl_matcher_activity4 = 2131230975;
        public static int rv_hobbies = 2131230976;
        public static int tv_alert_title = 2131231051;
        public static int tv_answer_one = 2131231052;
        public static int tv_answer_two = 2131231053;
        public static int tv_ques1 = 2131231054;
        public static int tv_ques2 = 2131231055;
        public static int tv_ques3 = 2131231056;
        public static int tv_video_text = 2131231057;
        public static int videoView = 2131231063;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_match2 = 2131427358;
        public static int activity_match3 = 2131427359;
        public static int activity_match4 = 2131427360;
        public static int activity_matcher = 2131427361;
        public static int activity_quiz = 2131427362;
        public static int activity_setting = 2131427363;
        public static int activity_spalash = 2131427364;
        public static int activity_video = 2131427365;
        public static int custom_alert_dialog = 2131427366;
        public static int item_hobbies = 2131427368;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int h1 = 2131558400;
        public static int h10 = 2131558401;
        public static int h11 = 2131558402;
        public static int h12 = 2131558403;
        public static int h13 = 2131558404;
        public static int h14 = 2131558405;
        public static int h15 = 2131558406;
        public static int h16 = 2131558407;
        public static int h2 = 2131558408;
        public static int h3 = 2131558409;
        public static int h4 = 2131558410;
        public static int h5 = 2131558411;
        public static int h6 = 2131558412;
        public static int h7 = 2131558413;
        public static int h8 = 2131558414;
        public static int h9 = 2131558415;
        public static int habbit1 = 2131558416;
        public static int habbit10 = 2131558417;
        public static int habbit11 = 2131558418;
        public static int habbit12 = 2131558419;
        public static int habbit13 = 2131558420;
        public static int habbit14 = 2131558421;
        public static int habbit15 = 2131558422;
        public static int habbit16 = 2131558423;
        public static int habbit2 = 2131558424;
        public static int habbit3 = 2131558425;
        public static int habbit4 = 2131558426;
        public static int habbit5 = 2131558427;
        public static int habbit6 = 2131558428;
        public static int habbit7 = 2131558429;
        public static int habbit8 = 2131558430;
        public static int habbit9 = 2131558431;
        public static int habits_bg = 2131558432;
        public static int right = 2131558433;
        public static int spalash = 2131558434;
        public static int title = 2131558435;
        public static int wrong = 2131558436;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;

        private style() {
        }
    }
}
