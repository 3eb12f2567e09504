/*
 * Callback that receives one polled message of the type it was registered for.
 */
package org.melradex;

import org.melradex.mq.Message;

/**
 * @see org.melradex.mq.Message
 */
@FunctionalInterface
public interface IMessageHandler<T extends Message>
{
    void handle(T message);
}
