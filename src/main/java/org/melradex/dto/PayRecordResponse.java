package org.melradex.dto;

public final class PayRecordResponse extends Response {
}
