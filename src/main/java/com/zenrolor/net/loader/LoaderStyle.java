package com.zenrolor.net.loader;

/**
 * Names of the loading indicators, as class names in com.wang.avi.indicators.
 */
public enum LoaderStyle {
    LineScalePulseOutRapidIndicator
}
