package jfz.photovideo.picker;

public final class R {

    public static final class attr {
        public static final int pv_preview_back = 0x7f04077f;
        public static final int pv_preview_bottom = 0x7f040780;
        public static final int pv_preview_bottom_checkImage = 0x7f040781;
        public static final int pv_preview_bottom_checkRoot = 0x7f040782;
        public static final int pv_preview_bottom_checkText = 0x7f040783;
        public static final int pv_preview_bottom_numText = 0x7f040784;
        public static final int pv_preview_check_normal = 0x7f040785;
        public static final int pv_preview_check_selected = 0x7f040786;
        public static final int pv_preview_commit = 0x7f040787;
        public static final int pv_preview_navigationBarColor = 0x7f040788;
        public static final int pv_preview_statusBarColor = 0x7f040789;
        public static final int pv_preview_status_dark_font = 0x7f04078a;
        public static final int pv_preview_toolbar = 0x7f04078b;
        public static final int pv_preview_top = 0x7f04078c;
        public static final int pv_preview_window_background = 0x7f04078d;
        public static final int pv_selection_bg = 0x7f040792;
        public static final int pv_selection_bottom = 0x7f040793;
        public static final int pv_selection_bottom_commit = 0x7f040794;
        public static final int pv_selection_bottom_preview = 0x7f040795;
        public static final int pv_selection_bottom_preview_text = 0x7f040796;
        public static final int pv_selection_emptyView = 0x7f040797;
        public static final int pv_selection_folder = 0x7f040798;
        public static final int pv_selection_folder_all_name = 0x7f040799;
        public static final int pv_selection_folder_arrow = 0x7f04079a;
        public static final int pv_selection_folder_item_background = 0x7f04079b;
        public static final int pv_selection_folder_item_dir_name_textColor = 0x7f04079c;
        public static final int pv_selection_folder_item_dir_name_textSize = 0x7f04079d;
        public static final int pv_selection_folder_item_dir_number_textColor = 0x7f04079e;
        public static final int pv_selection_folder_item_dir_number_textSize = 0x7f04079f;
        public static final int pv_selection_folder_item_root_background = 0x7f0407a0;
        public static final int pv_selection_folder_item_selectIcon = 0x7f0407a1;
        public static final int pv_selection_folder_listview = 0x7f0407a2;
        public static final int pv_selection_folder_root = 0x7f0407a3;
        public static final int pv_selection_folder_text = 0x7f0407a4;
        public static final int pv_selection_grid_include_edge = 0x7f0407a5;
        public static final int pv_selection_grid_space = 0x7f0407a6;
        public static final int pv_selection_icon_normal = 0x7f0407a7;
        public static final int pv_selection_icon_selected = 0x7f0407a8;
        public static final int pv_selection_list_footer_textColor = 0x7f0407a9;
        public static final int pv_selection_list_footer_textSize = 0x7f0407aa;
        public static final int pv_selection_list_head_background = 0x7f0407ab;
        public static final int pv_selection_list_head_offset = 0x7f0407ac;
        public static final int pv_selection_list_item_camera_background = 0x7f0407ad;
        public static final int pv_selection_list_item_camera_icon = 0x7f0407ae;
        public static final int pv_selection_list_item_camera_text = 0x7f0407af;
        public static final int pv_selection_list_item_camera_textColor = 0x7f0407b0;
        public static final int pv_selection_list_item_camera_textSize = 0x7f0407b1;
        public static final int pv_selection_list_item_layer_background = 0x7f0407b2;
        public static final int pv_selection_list_item_video = 0x7f0407b3;
        public static final int pv_selection_loadingView = 0x7f0407b4;
        public static final int pv_selection_statusbar_color = 0x7f0407b5;
        public static final int pv_selection_toolbar = 0x7f0407b6;
        public static final int pv_selection_toolbar_back = 0x7f0407b7;
        public static final int pv_selection_top = 0x7f0407b8;
        public static final int pv_status_dark_font = 0x7f0407b9;
        public static final int zoom_enabled = 0x7f040d28;

        private attr() { }
    }

    public static final class color {
        public static final int pv_222222 = 0x7f0604d3;
        public static final int pv_353535 = 0x7f0604d4;
        public static final int pv_black = 0x7f0604d5;
        public static final int pv_black_70 = 0x7f0604d6;
        public static final int pv_cdcdcd = 0x7f0604d7;
        public static final int pv_e4e4e4 = 0x7f0604d8;
        public static final int pv_grey_50 = 0x7f0604d9;
        public static final int pv_grey_600 = 0x7f0604da;
        public static final int pv_selection_state_dark = 0x7f0604db;
        public static final int pv_selection_state_light = 0x7f0604dc;
        public static final int pv_theme_color = 0x7f0604dd;
        public static final int pv_theme_color_pressed = 0x7f0604de;
        public static final int pv_transparent = 0x7f0604df;
        public static final int pv_white = 0x7f0604e0;
        public static final int pv_window = 0x7f0604e1;

        private color() { }
    }

    public static final class dimen {
        public static final int pv_grid_spacing = 0x7f070a96;

        private dimen() { }
    }

    public static final class drawable {
        public static final int bg_material_dark = 0x7f080097;
        public static final int bg_material_light = 0x7f080098;
        public static final int pv_back_black = 0x7f08037b;
        public static final int pv_back_white = 0x7f08037c;
        public static final int pv_check_normal = 0x7f08037d;
        public static final int pv_check_select = 0x7f08037e;
        public static final int pv_folder_select = 0x7f08037f;
        public static final int pv_play_video_white = 0x7f080380;
        public static final int pv_selection_camera = 0x7f080381;
        public static final int pv_selection_folder_arrow = 0x7f080382;
        public static final int pv_selection_video = 0x7f080383;
        public static final int shape_pv_selection_folder_dark = 0x7f0803f3;
        public static final int shape_pv_selection_folder_light = 0x7f0803f4;

        private drawable() { }
    }

    public static final class id {
        public static final int empty_view_content = 0x7f0a0238;
        public static final int folder_dirName = 0x7f0a02f0;
        public static final int folder_imgNums = 0x7f0a02f1;
        public static final int folder_selectIv = 0x7f0a02f3;
        public static final int folder_thumb = 0x7f0a02f4;
        public static final int item_camera = 0x7f0a03f2;
        public static final int item_check = 0x7f0a03f3;
        public static final int item_check_root = 0x7f0a03f4;
        public static final int item_layer = 0x7f0a03fe;
        public static final int item_selection_iv = 0x7f0a0409;
        public static final int item_video = 0x7f0a0410;
        public static final int photo_footer = 0x7f0a0691;
        public static final int photo_status_bar_view = 0x7f0a0692;
        public static final int preview_commit = 0x7f0a06b1;
        public static final int pv_preview_back = 0x7f0a06d3;
        public static final int pv_preview_bottom_rl = 0x7f0a06d4;
        public static final int pv_preview_check_iv = 0x7f0a06d5;
        public static final int pv_preview_check_ll = 0x7f0a06d6;
        public static final int pv_preview_check_tv = 0x7f0a06d7;
        public static final int pv_preview_nums = 0x7f0a06d8;
        public static final int pv_preview_root = 0x7f0a06d9;
        public static final int pv_preview_toolbar = 0x7f0a06da;
        public static final int pv_preview_top_ll = 0x7f0a06db;
        public static final int pv_preview_touch = 0x7f0a06dc;
        public static final int pv_preview_video = 0x7f0a06dd;
        public static final int pv_preview_vp = 0x7f0a06de;
        public static final int pv_recycler = 0x7f0a06df;
        public static final int pv_selection_bottom_commit = 0x7f0a06e0;
        public static final int pv_selection_bottom_preview = 0x7f0a06e1;
        public static final int pv_selection_bottom_rl = 0x7f0a06e2;
        public static final int pv_selection_content = 0x7f0a06e3;
        public static final int pv_selection_folder_arrow = 0x7f0a06e4;
        public static final int pv_selection_folder_list_ll = 0x7f0a06e5;
        public static final int pv_selection_folder_listview = 0x7f0a06e6;
        public static final int pv_selection_folder_ll = 0x7f0a06e7;
        public static final int pv_selection_folder_tv = 0x7f0a06e8;
        public static final int pv_selection_toolbar_back = 0x7f0a06e9;
        public static final int pv_selection_toolbar_rl = 0x7f0a06ea;
        public static final int pv_selection_top_ll = 0x7f0a06eb;

        private id() { }
    }

    public static final class layout {
        public static final int layout_preview_default = 0x7f0d011b;
        public static final int pv_activity_preview = 0x7f0d0212;
        public static final int pv_activity_selection = 0x7f0d0213;
        public static final int pv_selection_item_camera = 0x7f0d0214;
        public static final int pv_selection_item_folder = 0x7f0d0215;
        public static final int pv_selection_item_footer = 0x7f0d0216;
        public static final int pv_selection_item_head = 0x7f0d0217;
        public static final int pv_selection_item_images = 0x7f0d0218;
        public static final int view_selection_empty_dark = 0x7f0d034d;
        public static final int view_selection_empty_light = 0x7f0d034e;
        public static final int view_selection_loading = 0x7f0d034f;

        private layout() { }
    }

    public static final class mipmap {
        public static final int pv_empty_dark = 0x7f1000b6;
        public static final int pv_empty_light = 0x7f1000b7;

        private mipmap() { }
    }

    public static final class string {
        public static final int engine_error = 0x7f13030f;
        public static final int pv_play_video_error = 0x7f13057d;
        public static final int pv_selection_all = 0x7f13057e;
        public static final int pv_selection_camera = 0x7f13057f;
        public static final int pv_selection_max_number = 0x7f130580;
        public static final int pv_selection_preview = 0x7f130581;

        private string() { }
    }

    public static final class style {
        public static final int PVSelection_Base = 0x7f1401f8;
        public static final int PVSelection_Base_Dark = 0x7f1401f9;
        public static final int PVSelection_Base_Light = 0x7f1401fa;
        public static final int PV_Preview_Back = 0x7f1401fb;
        public static final int PV_Preview_Bottom = 0x7f1401fc;
        public static final int PV_Preview_Bottom_Check = 0x7f1401fd;
        public static final int PV_Preview_Bottom_CheckImage = 0x7f1401fe;
        public static final int PV_Preview_Bottom_CheckText = 0x7f1401ff;
        public static final int PV_Preview_Bottom_Num = 0x7f140200;
        public static final int PV_Preview_Commit = 0x7f140201;
        public static final int PV_Preview_Top = 0x7f140202;
        public static final int PV_Preview_Top_Toolbar = 0x7f140203;
        public static final int PV_Selection_Back = 0x7f140204;
        public static final int PV_Selection_Back_Light = 0x7f140205;
        public static final int PV_Selection_Bottom = 0x7f140206;
        public static final int PV_Selection_Bottom_Commit = 0x7f140207;
        public static final int PV_Selection_Bottom_Dark = 0x7f140208;
        public static final int PV_Selection_Bottom_Preview = 0x7f140209;
        public static final int PV_Selection_Bottom_Preview_Dark = 0x7f14020a;
        public static final int PV_Selection_Folder = 0x7f14020b;
        public static final int PV_Selection_Folder_Arrow = 0x7f14020c;
        public static final int PV_Selection_Folder_Dark = 0x7f14020d;
        public static final int PV_Selection_Folder_ListView = 0x7f14020e;
        public static final int PV_Selection_Folder_ListView_Dark = 0x7f14020f;
        public static final int PV_Selection_Folder_Root = 0x7f140210;
        public static final int PV_Selection_Folder_Text = 0x7f140211;
        public static final int PV_Selection_Folder_Text_Light = 0x7f140212;
        public static final int PV_Selection_List_Item_Video = 0x7f140213;
        public static final int PV_Selection_Toolbar = 0x7f140214;
        public static final int PV_Selection_Toolbar_Dark = 0x7f140215;
        public static final int PV_Selection_Toolbar_Light = 0x7f140216;
        public static final int PV_Selection_Top = 0x7f140217;
        public static final int PV_Selection_Top_Dark = 0x7f140218;
        public static final int PV_Selection_Top_Light = 0x7f140219;

        private style() { }
    }

    public static final class styleable {
        public static final int TouchImageView_zoom_enabled = 0x00000000;
        public static final int[] TouchImageView = {
            0x7f040d28
        };

        private styleable() { }
    }

    private R() { }
}
