// Stand-in for the R class that an Android build generates for Lottie (com.airbnb.lottie, served as an AAR whose
// resources this build doesn't merge): the attribute and styleable ids that LottieAnimationView reads, declared in
// res/values/attrs.xml.
package com.airbnb.lottie;

public final class R {
    public static final class attr {
        public static final int lottieAnimationViewStyle = com.quavenor.R.attr.lottieAnimationViewStyle;
    }

    public static final class styleable {
        public static final int[] LottieAnimationView = com.quavenor.R.styleable.LottieAnimationView;
        public static final int LottieAnimationView_lottie_applyOpacityToLayers = com.quavenor.R.styleable.LottieAnimationView_lottie_applyOpacityToLayers;
        public static final int LottieAnimationView_lottie_applyShadowToLayers = com.quavenor.R.styleable.LottieAnimationView_lottie_applyShadowToLayers;
        public static final int LottieAnimationView_lottie_asyncUpdates = com.quavenor.R.styleable.LottieAnimationView_lottie_asyncUpdates;
        public static final int LottieAnimationView_lottie_autoPlay = com.quavenor.R.styleable.LottieAnimationView_lottie_autoPlay;
        public static final int LottieAnimationView_lottie_cacheComposition = com.quavenor.R.styleable.LottieAnimationView_lottie_cacheComposition;
        public static final int LottieAnimationView_lottie_clipTextToBoundingBox = com.quavenor.R.styleable.LottieAnimationView_lottie_clipTextToBoundingBox;
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = com.quavenor.R.styleable.LottieAnimationView_lottie_clipToCompositionBounds;
        public static final int LottieAnimationView_lottie_colorFilter = com.quavenor.R.styleable.LottieAnimationView_lottie_colorFilter;
        public static final int LottieAnimationView_lottie_defaultFontFileExtension = com.quavenor.R.styleable.LottieAnimationView_lottie_defaultFontFileExtension;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = com.quavenor.R.styleable.LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove;
        public static final int LottieAnimationView_lottie_fallbackRes = com.quavenor.R.styleable.LottieAnimationView_lottie_fallbackRes;
        public static final int LottieAnimationView_lottie_fileName = com.quavenor.R.styleable.LottieAnimationView_lottie_fileName;
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = com.quavenor.R.styleable.LottieAnimationView_lottie_ignoreDisabledSystemAnimations;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = com.quavenor.R.styleable.LottieAnimationView_lottie_imageAssetsFolder;
        public static final int LottieAnimationView_lottie_loop = com.quavenor.R.styleable.LottieAnimationView_lottie_loop;
        public static final int LottieAnimationView_lottie_progress = com.quavenor.R.styleable.LottieAnimationView_lottie_progress;
        public static final int LottieAnimationView_lottie_rawRes = com.quavenor.R.styleable.LottieAnimationView_lottie_rawRes;
        public static final int LottieAnimationView_lottie_renderMode = com.quavenor.R.styleable.LottieAnimationView_lottie_renderMode;
        public static final int LottieAnimationView_lottie_repeatCount = com.quavenor.R.styleable.LottieAnimationView_lottie_repeatCount;
        public static final int LottieAnimationView_lottie_repeatMode = com.quavenor.R.styleable.LottieAnimationView_lottie_repeatMode;
        public static final int LottieAnimationView_lottie_speed = com.quavenor.R.styleable.LottieAnimationView_lottie_speed;
        public static final int LottieAnimationView_lottie_url = com.quavenor.R.styleable.LottieAnimationView_lottie_url;
        public static final int LottieAnimationView_lottie_useCompositionFrameRate = com.quavenor.R.styleable.LottieAnimationView_lottie_useCompositionFrameRate;
    }
}
