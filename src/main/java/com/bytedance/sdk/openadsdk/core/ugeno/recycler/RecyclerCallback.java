/*
 * Declares the events a recycler list reports to its listener: binding an item component at a
 * position, recycling it, attach and detach, scroll-state changes and item range changes.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.recycler;

import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public interface RecyclerCallback {
    /**
     * Passes the item component, its position, its Android view and the owning adapter.
     */
    void onBindView(com.bytedance.adsdk.ugeno.component.ViewComponent viewHolder, int position, View view,
                    com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter recyclerAdapter);

    void onViewRecycled(com.bytedance.adsdk.ugeno.component.ViewComponent<View> viewHolder);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onViewAttached(com.bytedance.adsdk.ugeno.component.ViewComponent<View> viewHolder);

    void onViewDetached(com.bytedance.adsdk.ugeno.component.ViewComponent<View> viewHolder);

    void onRangeChanged(int itemCount, int number);
}
