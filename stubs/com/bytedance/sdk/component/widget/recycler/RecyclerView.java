// Stand-in for the ad SDK type that the app's ad template files name (com.bytedance.sdk.component.widget.recycler.RecyclerView); ads are not rebuilt.
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
}
