// Stand-in for XBanner's item interface (com.stx.xhb.androidx.entity, not served by the registry).
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
