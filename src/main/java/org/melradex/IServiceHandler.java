package org.melradex;

import org.melradex.dto.Response;

/**
 * 服务端接口处理器
 * @see org.melradex.dto.Response
 * @see IMessageHandler
 */
@FunctionalInterface
public interface IServiceHandler<TReq, TRes extends Response> {
    /**
     * Receives the decrypted request and the caller's park code, and returns the response to send
     * back.
     */
    TRes exec(TReq request, String parkCode);
}
