/*
 * Contract for ad settings: app ids for several ad SDKs, a position id for each ad format, and a
 * hook for showing a splash on return.
 */
package com.velvidex.base.business.info

interface IAdInfo {
    fun ttAppId(): String
    fun gdtAppId(): String
    fun ksAppId(): String
    fun adPosBanner(): Int
    fun adPosFixedPosition(): Int
    fun adPosFullscreen(): Int
    fun adPosInsertScreen(): Int
    fun adPosRewardVideo(): Int
    fun adPosSplash(): Int
    fun adPosStaticImage(): Int
    fun initKsAdSdk(): Boolean
    /**
     * BaseApp calls this with the milliseconds spent in the background each time the app returns
     * to the foreground after a stop.
     */
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
}
