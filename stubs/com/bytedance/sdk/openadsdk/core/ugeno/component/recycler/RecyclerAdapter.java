// Stand-in for the ad SDK type that the app's ad template files name (com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter); ads are not rebuilt.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerAdapter {
}
