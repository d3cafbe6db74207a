// Stand-in for the ad SDK type that the app's ad template files name (com.bytedance.adsdk.ugeno.component.ViewComponent); ads are not rebuilt.
package com.bytedance.adsdk.ugeno.component;

public class ViewComponent<T> {
}
