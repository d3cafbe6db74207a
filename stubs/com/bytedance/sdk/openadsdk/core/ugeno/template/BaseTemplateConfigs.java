// Stand-in for the ad SDK type that the app's ad template files name (com.bytedance.sdk.openadsdk.core.ugeno.template.BaseTemplateConfigs); ads are not rebuilt.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class BaseTemplateConfigs {
}
