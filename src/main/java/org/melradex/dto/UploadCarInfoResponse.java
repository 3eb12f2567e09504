package org.melradex.dto;

/**
 * 上传通行车辆接口的响应
 * 继承父类，仅包含错误码和错误原因
 */
public class UploadCarInfoResponse extends Response {

}
