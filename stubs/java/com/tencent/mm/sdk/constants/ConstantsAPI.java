// Stand-in for the WeChat SDK's com.tencent.mm.sdk.constants.ConstantsAPI (not the real library).
package com.tencent.mm.sdk.constants;

/**
 * Command types of WeChat requests and responses.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
