package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor = 0x7f03007e;
        public static final int cardCornerRadius = 0x7f03007f;
        public static final int cardElevation = 0x7f030080;
        public static final int cardMaxElevation = 0x7f030082;
        public static final int cardPreventCornerOverlap = 0x7f030083;
        public static final int cardUseCompatPadding = 0x7f030084;
        public static final int cardViewStyle = 0x7f030085;
        public static final int contentPadding = 0x7f0300fb;
        public static final int contentPaddingBottom = 0x7f0300fc;
        public static final int contentPaddingLeft = 0x7f0300fe;
        public static final int contentPaddingRight = 0x7f0300ff;
        public static final int contentPaddingTop = 0x7f030101;

        private attr() {
        }
    }

    public static final class color {

        public static final int cardview_dark_background = 0x7f050029;
        public static final int cardview_light_background = 0x7f05002a;
        public static final int cardview_shadow_end_color = 0x7f05002b;
        public static final int cardview_shadow_start_color = 0x7f05002c;

        private color() {
        }
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 0x7f060053;
        public static final int cardview_default_elevation = 0x7f060054;
        public static final int cardview_default_radius = 0x7f060055;

        private dimen() {
        }
    }

    public static final class style {

        public static final int Base_CardView = 0x7f0f000d;
        public static final int CardView = 0x7f0f010d;
        public static final int CardView_Dark = 0x7f0f010e;
        public static final int CardView_Light = 0x7f0f010f;

        private style() {
        }
    }

    public static final class styleable {

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardElevation
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:contentPadding
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx:contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;
        /**
         * Attributes that can be used with a CardView.
         */
        public static final int[] CardView = {
            android.R.attr.minWidth, android.R.attr.minHeight, androidx.cardview.R.attr.cardBackgroundColor, androidx.cardview.R.attr.cardCornerRadius, androidx.cardview.R.attr.cardElevation, androidx.cardview.R.attr.cardMaxElevation, androidx.cardview.R.attr.cardPreventCornerOverlap, androidx.cardview.R.attr.cardUseCompatPadding, androidx.cardview.R.attr.contentPadding, androidx.cardview.R.attr.contentPaddingBottom, androidx.cardview.R.attr.contentPaddingLeft, androidx.cardview.R.attr.contentPaddingRight, androidx.cardview.R.attr.contentPaddingTop
        };

        private styleable() {
        }
    }
}
