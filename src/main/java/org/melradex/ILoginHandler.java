/*
 * Callback run with the login code and session key after each successful login.
 */
package org.melradex;

import org.melradex.dto.LoginInfo;

@FunctionalInterface
public interface ILoginHandler {
    void handle(LoginInfo loginInfo, MelraDexClient melraDexClient);
}
