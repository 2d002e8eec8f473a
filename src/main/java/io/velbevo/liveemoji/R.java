package io.velbevo.liveemoji;

public final class R {

  private R() {}

  public static final class array {

    private array() {}

    public static final int live_emoji_code = 2130903051;

    public static final int live_emoji_desc = 2130903052;

    public static final int live_emoji_res = 2130903053;
  }

  public static final class color {

    private color() {}

    public static final int emoji_board_background = 2131100134;

    public static final int emoji_delete_background = 2131100135;

    public static final int emoji_delete_icon_tint = 2131100136;
  }

  public static final class drawable {

    private drawable() {}

    public static final int emoji_vec_close_24 = 2131231189;

    public static final int u1f004 = 2131231783;

    public static final int u1f12 = 2131231784;

    public static final int u1f30f = 2131231785;

    public static final int u1f319 = 2131231786;

    public static final int u1f332 = 2131231787;

    public static final int u1f339 = 2131231788;

    public static final int u1f33b = 2131231789;

    public static final int u1f349 = 2131231790;

    public static final int u1f356 = 2131231791;

    public static final int u1f35a = 2131231792;

    public static final int u1f366 = 2131231793;

    public static final int u1f36b = 2131231794;

    public static final int u1f377 = 2131231795;

    public static final int u1f37b = 2131231796;

    public static final int u1f381 = 2131231797;

    public static final int u1f382 = 2131231798;

    public static final int u1f384 = 2131231799;

    public static final int u1f389 = 2131231800;

    public static final int u1f393 = 2131231801;

    public static final int u1f3a4 = 2131231802;

    public static final int u1f3b2 = 2131231803;

    public static final int u1f3b5 = 2131231804;

    public static final int u1f3c0 = 2131231805;

    public static final int u1f3c2 = 2131231806;

    public static final int u1f3e1 = 2131231807;

    public static final int u1f434 = 2131231808;

    public static final int u1f436 = 2131231809;

    public static final int u1f437 = 2131231810;

    public static final int u1f44a = 2131231811;

    public static final int u1f44c = 2131231812;

    public static final int u1f44d = 2131231813;

    public static final int u1f44e = 2131231814;

    public static final int u1f44f = 2131231815;

    public static final int u1f451 = 2131231816;

    public static final int u1f46a = 2131231817;

    public static final int u1f46b = 2131231818;

    public static final int u1f47b = 2131231819;

    public static final int u1f47c = 2131231820;

    public static final int u1f47d = 2131231821;

    public static final int u1f47f = 2131231822;

    public static final int u1f484 = 2131231823;

    public static final int u1f48a = 2131231824;

    public static final int u1f48b = 2131231825;

    public static final int u1f48d = 2131231826;

    public static final int u1f494 = 2131231827;

    public static final int u1f4a1 = 2131231828;

    public static final int u1f4a2 = 2131231829;

    public static final int u1f4a3 = 2131231830;

    public static final int u1f4a4 = 2131231831;

    public static final int u1f4a9 = 2131231832;

    public static final int u1f4aa = 2131231833;

    public static final int u1f4b0 = 2131231834;

    public static final int u1f4da = 2131231835;

    public static final int u1f4de = 2131231836;

    public static final int u1f4e2 = 2131231837;

    public static final int u1f525 = 2131231838;

    public static final int u1f52b = 2131231839;

    public static final int u1f556 = 2131231840;

    public static final int u1f600 = 2131231841;

    public static final int u1f601 = 2131231842;

    public static final int u1f602 = 2131231843;

    public static final int u1f603 = 2131231844;

    public static final int u1f605 = 2131231845;

    public static final int u1f606 = 2131231846;

    public static final int u1f607 = 2131231847;

    public static final int u1f608 = 2131231848;

    public static final int u1f609 = 2131231849;

    public static final int u1f60a = 2131231850;

    public static final int u1f60b = 2131231851;

    public static final int u1f60c = 2131231852;

    public static final int u1f60d = 2131231853;

    public static final int u1f60e = 2131231854;

    public static final int u1f60f = 2131231855;

    public static final int u1f611 = 2131231856;

    public static final int u1f612 = 2131231857;

    public static final int u1f613 = 2131231858;

    public static final int u1f614 = 2131231859;

    public static final int u1f615 = 2131231860;

    public static final int u1f616 = 2131231861;

    public static final int u1f618 = 2131231862;

    public static final int u1f61a = 2131231863;

    public static final int u1f61c = 2131231864;

    public static final int u1f61d = 2131231865;

    public static final int u1f61e = 2131231866;

    public static final int u1f61f = 2131231867;

    public static final int u1f621 = 2131231868;

    public static final int u1f622 = 2131231869;

    public static final int u1f623 = 2131231870;

    public static final int u1f624 = 2131231871;

    public static final int u1f628 = 2131231872;

    public static final int u1f629 = 2131231873;

    public static final int u1f62a = 2131231874;

    public static final int u1f62b = 2131231875;

    public static final int u1f62c = 2131231876;

    public static final int u1f62d = 2131231877;

    public static final int u1f62e = 2131231878;

    public static final int u1f62f = 2131231879;

    public static final int u1f630 = 2131231880;

    public static final int u1f631 = 2131231881;

    public static final int u1f632 = 2131231882;

    public static final int u1f633 = 2131231883;

    public static final int u1f634 = 2131231884;

    public static final int u1f635 = 2131231885;

    public static final int u1f636 = 2131231886;

    public static final int u1f637 = 2131231887;

    public static final int u1f648 = 2131231888;

    public static final int u1f649 = 2131231889;

    public static final int u1f64a = 2131231890;

    public static final int u1f64f = 2131231891;

    public static final int u1f680 = 2131231892;

    public static final int u1f6ab = 2131231893;

    public static final int u1f6b2 = 2131231894;

    public static final int u1f6bf = 2131231895;

    public static final int u1f91d = 2131231896;

    public static final int u23f0 = 2131231897;

    public static final int u23f3 = 2131231898;

    public static final int u2600 = 2131231899;

    public static final int u2601 = 2131231900;

    public static final int u2614 = 2131231901;

    public static final int u2615 = 2131231902;

    public static final int u261d = 2131231903;

    public static final int u263a = 2131231904;

    public static final int u26a1 = 2131231905;

    public static final int u26bd = 2131231906;

    public static final int u26c4 = 2131231907;

    public static final int u26c5 = 2131231908;

    public static final int u270a = 2131231909;

    public static final int u270b = 2131231910;

    public static final int u270c = 2131231911;

    public static final int u270f = 2131231912;

    public static final int u2744 = 2131231913;

    public static final int u2764 = 2131231914;

    public static final int u2b50 = 2131231915;
  }

  public static final class id {

    private id() {}

    public static final int btn_area;

    public static final int delete;

    public static final int emoji_board;

    public static final int recycler;

    public static final int yl_image;

    public static final int yl_rl_root;

    static {
      btn_area = 2131362044;
      delete = 2131362278;
      emoji_board = 2131362352;
      recycler = 2131363642;
      yl_image = 2131364542;
      yl_rl_root = 2131364544;
    }
  }

  public static final class layout {

    private layout() {}

    public static final int live_emoji_tab_default_item;

    public static final int live_panel_emoji_board;

    static {
      live_emoji_tab_default_item = 2131558695;
      live_panel_emoji_board = 2131558719;
    }
  }

  public static final class string {

    private string() {}

    public static final int rc_emoji_alarm_clock = 2131953035;

    public static final int rc_emoji_alien = 2131953036;

    public static final int rc_emoji_anger = 2131953037;

    public static final int rc_emoji_angry_face = 2131953038;

    public static final int rc_emoji_baby_angel = 2131953039;

    public static final int rc_emoji_barbecue = 2131953040;

    public static final int rc_emoji_basketball = 2131953041;

    public static final int rc_emoji_big_grin = 2131953042;

    public static final int rc_emoji_birthday_cake = 2131953043;

    public static final int rc_emoji_blowing_kiss = 2131953044;

    public static final int rc_emoji_bomb = 2131953045;

    public static final int rc_emoji_books = 2131953046;

    public static final int rc_emoji_broken_heart = 2131953047;

    public static final int rc_emoji_capsule = 2131953048;

    public static final int rc_emoji_cheers = 2131953049;

    public static final int rc_emoji_chocolate_bar = 2131953050;

    public static final int rc_emoji_christmas_tree = 2131953051;

    public static final int rc_emoji_clapping_hands = 2131953052;

    public static final int rc_emoji_clock = 2131953053;

    public static final int rc_emoji_cloud = 2131953054;

    public static final int rc_emoji_cloudy = 2131953055;

    public static final int rc_emoji_coffee = 2131953056;

    public static final int rc_emoji_cold_sweat = 2131953057;

    public static final int rc_emoji_confounded_face = 2131953058;

    public static final int rc_emoji_confused = 2131953059;

    public static final int rc_emoji_cooked_rice = 2131953060;

    public static final int rc_emoji_couple = 2131953061;

    public static final int rc_emoji_crazy_face = 2131953062;

    public static final int rc_emoji_crescent_moon = 2131953063;

    public static final int rc_emoji_crown = 2131953064;

    public static final int rc_emoji_crying = 2131953065;

    public static final int rc_emoji_cute = 2131953066;

    public static final int rc_emoji_devil = 2131953067;

    public static final int rc_emoji_disappointed_face = 2131953068;

    public static final int rc_emoji_dissatisfied = 2131953069;

    public static final int rc_emoji_dizzy_face = 2131953070;

    public static final int rc_emoji_dog = 2131953071;

    public static final int rc_emoji_expressionless_face = 2131953072;

    public static final int rc_emoji_family = 2131953073;

    public static final int rc_emoji_fearful_face = 2131953074;

    public static final int rc_emoji_fire = 2131953075;

    public static final int rc_emoji_flexed_biceps = 2131953076;

    public static final int rc_emoji_flushed_face = 2131953077;

    public static final int rc_emoji_folded_hands = 2131953078;

    public static final int rc_emoji_game_die = 2131953079;

    public static final int rc_emoji_ghost = 2131953080;

    public static final int rc_emoji_globe = 2131953081;

    public static final int rc_emoji_graduation_cap = 2131953082;

    public static final int rc_emoji_grimacing_face = 2131953083;

    public static final int rc_emoji_grinning_face = 2131953084;

    public static final int rc_emoji_grinning_with_smiling = 2131953085;

    public static final int rc_emoji_halo = 2131953086;

    public static final int rc_emoji_happy_sweat = 2131953087;

    public static final int rc_emoji_hear_no_monkey = 2131953088;

    public static final int rc_emoji_heart_eyes = 2131953089;

    public static final int rc_emoji_helpless_face = 2131953090;

    public static final int rc_emoji_horse = 2131953091;

    public static final int rc_emoji_hourglass = 2131953092;

    public static final int rc_emoji_house_with_garden = 2131953093;

    public static final int rc_emoji_hungry = 2131953094;

    public static final int rc_emoji_ice_cream = 2131953095;

    public static final int rc_emoji_kiss = 2131953096;

    public static final int rc_emoji_kiss_face = 2131953097;

    public static final int rc_emoji_laughing_tears = 2131953098;

    public static final int rc_emoji_light_bulb = 2131953099;

    public static final int rc_emoji_lightning_bolt = 2131953100;

    public static final int rc_emoji_lipstick = 2131953101;

    public static final int rc_emoji_loudspeaker = 2131953102;

    public static final int rc_emoji_love_heart = 2131953103;

    public static final int rc_emoji_mad_face = 2131953104;

    public static final int rc_emoji_mahjone_red_dragon = 2131953105;

    public static final int rc_emoji_mask_face = 2131953106;

    public static final int rc_emoji_microphone = 2131953107;

    public static final int rc_emoji_money_bag = 2131953108;

    public static final int rc_emoji_mouthless = 2131953109;

    public static final int rc_emoji_musical_note = 2131953110;

    public static final int rc_emoji_no_speaking = 2131953111;

    public static final int rc_emoji_ok_hand = 2131953112;

    public static final int rc_emoji_oncoming_fist = 2131953113;

    public static final int rc_emoji_party_popper = 2131953114;

    public static final int rc_emoji_pencil = 2131953115;

    public static final int rc_emoji_pensive = 2131953116;

    public static final int rc_emoji_pig = 2131953117;

    public static final int rc_emoji_pile_of_poo = 2131953118;

    public static final int rc_emoji_pine_tree = 2131953119;

    public static final int rc_emoji_pistol = 2131953120;

    public static final int rc_emoji_pleased = 2131953121;

    public static final int rc_emoji_pointing_up = 2131953122;

    public static final int rc_emoji_prohibited = 2131953123;

    public static final int rc_emoji_purple_devil = 2131953124;

    public static final int rc_emoji_raised_fist = 2131953125;

    public static final int rc_emoji_raised_hand = 2131953126;

    public static final int rc_emoji_ring = 2131953127;

    public static final int rc_emoji_rocket = 2131953128;

    public static final int rc_emoji_rose = 2131953129;

    public static final int rc_emoji_scream = 2131953130;

    public static final int rc_emoji_see_no_monkey = 2131953131;

    public static final int rc_emoji_shake_hand = 2131953132;

    public static final int rc_emoji_shocked_face = 2131953133;

    public static final int rc_emoji_shower = 2131953134;

    public static final int rc_emoji_sleeping = 2131953135;

    public static final int rc_emoji_sleepy_face = 2131953136;

    public static final int rc_emoji_smiley = 2131953137;

    public static final int rc_emoji_smiley_face = 2131953138;

    public static final int rc_emoji_smirking_face = 2131953139;

    public static final int rc_emoji_snowboarder = 2131953140;

    public static final int rc_emoji_snowflake = 2131953141;

    public static final int rc_emoji_snowman = 2131953142;

    public static final int rc_emoji_sobbing = 2131953143;

    public static final int rc_emoji_soccer_ball = 2131953144;

    public static final int rc_emoji_star = 2131953145;

    public static final int rc_emoji_sunflower = 2131953146;

    public static final int rc_emoji_sunglasses = 2131953147;

    public static final int rc_emoji_sunny = 2131953148;

    public static final int rc_emoji_surprised_face = 2131953149;

    public static final int rc_emoji_sweat = 2131953150;

    public static final int rc_emoji_telephone_receiver = 2131953151;

    public static final int rc_emoji_thumbs_down = 2131953152;

    public static final int rc_emoji_thumbs_up = 2131953153;

    public static final int rc_emoji_tired_face = 2131953154;

    public static final int rc_emoji_tongue_out = 2131953155;

    public static final int rc_emoji_umbrella = 2131953156;

    public static final int rc_emoji_victory_hand = 2131953157;

    public static final int rc_emoji_watermelon = 2131953158;

    public static final int rc_emoji_weary_face = 2131953159;

    public static final int rc_emoji_wine_glass = 2131953160;

    public static final int rc_emoji_winking_face = 2131953161;

    public static final int rc_emoji_worried_face = 2131953162;

    public static final int rc_emoji_wrapped_gift = 2131953163;

    public static final int rc_emoji_zzz = 2131953164;
  }
}
