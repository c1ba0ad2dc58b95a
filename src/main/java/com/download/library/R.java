package com.download.library;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int download_files_public = 2131886080;
    }


    public static final class string {
        private string() {
        }

        public static final int download_download_fail =
                2131689530;
        public static final int download_tips = 2131689533;
        public static final int download_file_download =
                2131689531;
        public static final int download_paused = 2131689532;
        public static final int download_trickter = 2131689534;
        public static final int download_current_downloading_progress =
                2131689529;
        public static final int download_coming_soon_download =
                2131689527;
        public static final int download_current_downloaded_length =
                2131689528;
        public static final int download_click_open =
                2131689526;
    }
}
