package org.melradex.dto;

public final class PayResultNotifyResponse extends Response {
}
