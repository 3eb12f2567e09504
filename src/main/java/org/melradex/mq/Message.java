/*
 * Base of the messages the platform pushes through the message queue. A payload names its
 * concrete class with "@type", and only classes in this package are accepted.
 */
package org.melradex.mq;

public class Message {
}
