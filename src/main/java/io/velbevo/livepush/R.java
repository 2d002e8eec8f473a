package io.velbevo.livepush;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int push_head_height = 2131167893;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int live_vec_push_close = 2131231418;

    private drawable() {
    }
  }

  public static final class id {
    public static final int avatar = 2131361976;

    public static final int beauty = 2131361992;

    public static final int bottom_layout = 2131362021;

    public static final int container = 2131362186;

    public static final int content_container = 2131362190;

    public static final int edit_layout = 2131362343;

    public static final int guide_hor = 2131362711;

    public static final int head = 2131362713;

    public static final int live_fun = 2131362979;

    public static final int live_play_status = 2131362983;

    public static final int live_push = 2131362984;

    public static final int menu_layout = 2131363210;

    public static final int online_count = 2131363408;

    public static final int panel_container = 2131363447;

    public static final int panel_switch_layout = 2131363449;

    public static final int push = 2131363536;

    public static final int rank = 2131363573;

    public static final int start_push = 2131363933;

    public static final int switch_camera = 2131363979;

    public static final int text = 2131364011;

    private id() {
    }
  }

  public static final class layout {
    public static final int live_activity_push = 2131558688;

    public static final int live_count_down_view = 2131558694;

    public static final int live_push_fun = 2131558726;

    public static final int live_push_head = 2131558727;

    public static final int live_start_push_view = 2131558728;

    public static final int live_view_push = 2131558731;

    private layout() {
    }
  }

  public static final class string {
    public static final int push_start_push = 2131953020;

    private string() {
    }
  }
}
