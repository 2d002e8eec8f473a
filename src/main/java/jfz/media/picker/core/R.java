package jfz.media.picker.core;

public final class R {
    private R() { }

    public static final class xml {
        public static final int media_paths = 0x7f160002;

        private xml() { }
    }
}
