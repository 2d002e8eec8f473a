package io.uicomponents;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int android11KeyboardFeature = 2130968671;
        public static final int animationSpeed = 2130968680;
        public static final int auto_reset_area = 2130968703;
        public static final int auto_reset_enable = 2130968704;
        public static final int edit_view = 2130969461;
        public static final int panel_layout = 2130970440;
        public static final int panel_toggle = 2130970441;
        public static final int panel_trigger = 2130970442;
    }

    public static final class id {
        private id() {
        }

        public static final int fast = 2131362469;
        public static final int fastest = 2131362470;
        public static final int immersion_fits_layout_overlap = 2131362772;
        public static final int immersion_navigation_bar_view = 2131362773;
        public static final int immersion_status_bar_view = 2131362774;
        public static final int slow = 2131363880;
        public static final int slowest = 2131363881;
        public static final int standard = 2131363923;
    }

    public static final class layout {
        private layout() {
        }

        public static final int ui_provider_item_msg_default = 2131559169;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ConstraintContentContainer = {
            R.attr.auto_reset_area,
            R.attr.auto_reset_enable,
            R.attr.edit_view
        };
        public static final int ConstraintContentContainer_auto_reset_area = 0;
        public static final int ConstraintContentContainer_auto_reset_enable = 1;
        public static final int ConstraintContentContainer_edit_view = 2;
        public static final int[] FrameContentContainer = {
            R.attr.auto_reset_area,
            R.attr.auto_reset_enable,
            R.attr.edit_view
        };
        public static final int FrameContentContainer_auto_reset_area = 0;
        public static final int FrameContentContainer_auto_reset_enable = 1;
        public static final int FrameContentContainer_edit_view = 2;
        public static final int[] LinearContentContainer = {
            R.attr.auto_reset_area,
            R.attr.auto_reset_enable,
            R.attr.edit_view
        };
        public static final int LinearContentContainer_auto_reset_area = 0;
        public static final int LinearContentContainer_auto_reset_enable = 1;
        public static final int LinearContentContainer_edit_view = 2;
        public static final int[] PanelSwitchLayout = {
            R.attr.android11KeyboardFeature,
            R.attr.animationSpeed
        };
        public static final int PanelSwitchLayout_android11KeyboardFeature = 0;
        public static final int PanelSwitchLayout_animationSpeed = 1;
        public static final int[] PanelView = {
            R.attr.panel_layout,
            R.attr.panel_toggle,
            R.attr.panel_trigger
        };
        public static final int PanelView_panel_layout = 0;
        public static final int PanelView_panel_toggle = 1;
        public static final int PanelView_panel_trigger = 2;
        public static final int[] RelativeContentContainer = {
            R.attr.auto_reset_area,
            R.attr.auto_reset_enable,
            R.attr.edit_view
        };
        public static final int RelativeContentContainer_auto_reset_area = 0;
        public static final int RelativeContentContainer_auto_reset_enable = 1;
        public static final int RelativeContentContainer_edit_view = 2;
    }
}
