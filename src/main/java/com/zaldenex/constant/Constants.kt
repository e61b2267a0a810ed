/*
 * Endpoint addresses for the wallpaper service. All five share one base and app_id and differ only
 * in the fungsi query value.
 */
package com.zaldenex.constant

const val LINK_SETTINGS = "https://wallpapers.example/?app_id=YOUR_APP_ID&fungsi=setting"
const val LINK_UPDATE = "https://wallpapers.example/?app_id=YOUR_APP_ID&fungsi=notif"
const val LINK_CATEGORY = "https://wallpapers.example/?app_id=YOUR_APP_ID&fungsi=category"
const val LINK_PRIVACY = "https://wallpapers.example/?app_id=YOUR_APP_ID&fungsi=privacy"
const val LINK_LATEST = "https://wallpapers.example/?app_id=YOUR_APP_ID&fungsi=latest"
