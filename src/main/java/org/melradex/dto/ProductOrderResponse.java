/*
 * Carries only the inherited result code and message, with no fields of its own.
 */
package org.melradex.dto;

public final class ProductOrderResponse extends Response {
}
