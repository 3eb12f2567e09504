/*
 * Talks to a parking server over HTTP. Login proves the client by encrypting its login code with
 * an RSA private key and receives a session AES key. invoke then uses that key to encrypt request
 * bodies and decrypt responses. Login must succeed before invoke, the upload methods or the
 * message queue are used, because each of them reads _aesKey. invoke answers a 401 by logging in
 * again with the stored key, and errorTime allows three re-logins in a row. startMQ runs a thread
 * that long-polls /pool through invoke and passes each decoded message to a handler chosen by its
 * simple class name; a static map keyed by login code, shared by all instances, makes startMQ skip
 * a code that is already marked.
 */
package org.melradex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.melradex.dto.LoginInfo;
import org.melradex.dto.LoginRequest;
import org.melradex.dto.LoginResponse;
import org.melradex.dto.MQPoolRequest;
import org.melradex.dto.MQPoolResponse;
import org.melradex.dto.ParkingPhotoRequest;
import org.melradex.dto.ParkingPhotoResponse;
import org.melradex.mq.Message;
import org.melradex.util.AESUtil;
import org.melradex.util.RSAUtil;

@SuppressWarnings("unchecked")
public final class MelraDexClient {
    /**
     * loginCode becomes the park code sent in the login handshake, in every invoke and upload URL,
     * and in the upload key; type is only sent in the login request.
     */
    public MelraDexClient(String url, String loginCode, int type) {
        _serverUrl = url;
        _parkCode = loginCode;
        _type = type;
    }
    /**
     * JSON media type for login and upload bodies; invoke sends its AES-encrypted bytes as an
     * octet stream instead.
     */
    private static final MediaType Media_JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType Media_STREAM = MediaType.get("application/octet-stream; charset=utf-8");
    private final String _serverUrl;
    private final String _parkCode;
    private final Integer _type;

    /**
     * The session key from this instance's last successful login.
     */
    private byte[] _aesKey;
    /**
     * Kept from the last successful login so invoke can log in again on a 401 without the caller.
     */
    private byte[] rsaPrivateKey;
    /**
     * Stored by login and handed back to it on each re-login from invoke.
     */
    private int freeCount;
    /**
     * Counts consecutive 401 re-logins in invoke; it is reset to zero by a successful login and by
     * any 200 response in invoke.
     */
    private int errorTime = 0;
    /**
     * Static, so shared by every instance: marks login codes whose listener startMQ has started,
     * until stopMQ removes the entry.
     */
    private static Map<String,Boolean> threadRunningInfo = new HashMap<>();

    /**
     * One client shared by all instances; the 15 second read timeout bounds each /pool poll, which
     * then ends in SocketTimeoutException.
     */
    private static final OkHttpClient _httpClient = new OkHttpClient.Builder()
            .readTimeout(Duration.ofSeconds(15))
            .build();
    /**
     * Loop flag for the listener thread; set by startMQ, cleared by stopMQ.
     */
    private final AtomicBoolean _mqRunning = new AtomicBoolean();
    /**
     * The listener loop runs only while it is the thread stored here, so a thread no longer
     * referenced exits at its next check.
     */
    private volatile Thread _mqThread;
    /**
     * Keyed by message simple class name; each value casts the message back to the type given at
     * registration.
     */
    private final Map<String, IMessageHandler<? super Message>> _msgHandlers = new HashMap<>();
    private ILoginHandler _loginHandler;

//region 登录
    public void login(byte[] rsaPrivateKey) throws Exception{
        login(0,rsaPrivateKey);
    }

    /**
     * Fields change only after an HTTP 200 and a success flag, so a failed login keeps the
     * previous session key and retry state.
     */
    public void login(int freeCount,byte[] rsaPrivateKey) throws Exception{
        // The handshake is the login code's UTF-8 bytes encrypted with the private key.
        var handshake = RSAUtil.privateKeyEncrypt(_parkCode.getBytes(StandardCharsets.UTF_8), rsaPrivateKey);
        LoginRequest request = new LoginRequest();
        request.setParkCode(_parkCode);
        request.setType(_type);
        request.setHandshake(handshake);
        var reqBody = RequestBody.Companion.create(JSON.toJSONBytes(request), Media_JSON);
        var httpRequest = new Request.Builder()
                .url(_serverUrl + "/api/login")
                .post(reqBody).build();
        // Blocking call; network failures surface as exceptions from here before any state
        // changes.
        var httpResponse = _httpClient.newCall(httpRequest).execute ();
        try (httpResponse) {
            if(httpResponse.code() != 200) throw new RuntimeException("Http响应异常: " +httpResponse.code());
            var resBody = httpResponse.body();
            if(resBody == null) throw new RuntimeException("无效的响应");
            LoginResponse response = JSON.parseObject(resBody.byteStream(), LoginResponse.class);
            if(!response.isSuccess()) throw new RuntimeException("响应异常: " +response.getMsg());
            this.freeCount = freeCount;
            this.rsaPrivateKey = rsaPrivateKey;
            // The session key arrives encrypted and is decrypted with the same private key used
            // for the handshake.
            _aesKey = RSAUtil.privateKeyDecrypt(response.getAesKey(),rsaPrivateKey);
            if(_loginHandler != null) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setLoginCode(_parkCode);
                loginInfo.setLoginAesKey(_aesKey);
                // The handler runs synchronously inside login, including re-logins triggered by
                // invoke; an exception from it propagates out of login before errorTime is reset.
                _loginHandler.handle(loginInfo,this);
            }
            // Clears the 401 counter; invoke saves and restores it around its own re-login.
            errorTime=0;
        }
    }
//endregion

//region 调用远程服务
    public <TReq, TRes extends org.melradex.dto.Response> TRes invoke(String apiPath, TReq request, Class<TRes> resClazz) throws Exception{
        // invoke needs a key from an earlier successful login of this instance.
        if(_aesKey == null) throw new RuntimeException("尚未登录");
        // apiPath is appended after /api, so /pool becomes serverUrl + /api/pool?parkCode=code.
        if(apiPath == null || !apiPath.startsWith("/")) throw new RuntimeException("请求Api路径格式错误");
        var jsonBody = JSON.toJSONBytes(request);
        // The request JSON is AES-encrypted with the session key, and the reply is decrypted with
        // the same key below.
        var encrypted = AESUtil.encrypt(jsonBody,_aesKey);
        var reqBody = RequestBody.Companion.create(encrypted, Media_STREAM);
        var httpRequest = new Request.Builder()
                .url(_serverUrl + "/api" + apiPath + "?parkCode="+_parkCode)
                .post(reqBody).build();
        var httpResponse = _httpClient.newCall(httpRequest).execute();
        try(httpResponse) {
            var statusCode = httpResponse.code();
            if(statusCode == 404) throw new RuntimeException("请求的Api不存在");
            // Trace: with errorTime 0, a 401 saves 0, logs in (which zeroes errorTime), sets it to
            // 1 and retries; after three such 401s errorTime is 3 and the next 401 throws, so one
            // call makes at most four requests.
            if(statusCode == 401) {
                if(errorTime<3) {
                    //login 会清零计数，先保存已重试次数
                    int retries = errorTime;
                    login(freeCount,rsaPrivateKey);
                    errorTime = retries + 1;
                    // The recursive call uses the new session key set by login.
                    return invoke(apiPath,request,resClazz);
                }
                throw new RuntimeException("登陆异常，请检查请求参数有效性");
            }
            if(statusCode != 200) throw new RuntimeException("Http响应异常: " +statusCode);
            // A 200 ends the retry streak.
            errorTime = 0;
            var resBody = httpResponse.body();
            if(resBody == null) throw new RuntimeException("无效的响应");
            var decrypted = AESUtil.decrypt(resBody.bytes(),_aesKey);
            // The decrypted bytes are parsed as JSON into resClazz.
            return JSON.parseObject(decrypted, resClazz);
        }
    }
//endregion

//region 上传车辆图片
    public void uploadPhoto(String url, String fileExt, boolean isCarIn, String recordId, LocalDateTime recordTime,String parkCode) throws Exception{
        // The upload key is this client's login code encrypted with the session key, so it depends
        // on an earlier login.
        byte[] encrypted = AESUtil.encrypt(_parkCode.getBytes(StandardCharsets.UTF_8),_aesKey);
        ParkingPhotoRequest request = new ParkingPhotoRequest();
        // The parkCode argument goes into the body, while the URL and upload key always use this
        // client's login code.
        request.setParkCode(parkCode);
        request.setUploadKey(encrypted);
        // Type 1 marks a car entering, 2 every other case.
        request.setType(isCarIn ? 1 : 2);
        request.setRecordId(recordId);
        request.setTime(recordTime);
        request.setUploadTime(LocalDateTime.now());
        // The photo ID reuses the record ID.
        request.setPhotoID(recordId);
        // This variant sends a link to the photo instead of its bytes.
        request.setUrl(url);
        request.setFileExt(fileExt);
        // Unlike invoke, upload bodies are plain JSON, and a 401 is not retried but fails like any
        // non-200 code.
        var reqBody = RequestBody.Companion.create(JSON.toJSONBytes(request), Media_JSON);
        var httpRequest = new Request.Builder()
                .url(_serverUrl + "/api/uploadPhoto?parkCode=" + _parkCode)
                .post(reqBody).build();
        var httpResponse = _httpClient.newCall(httpRequest).execute ();
        try (httpResponse) {
            if(httpResponse.code() != 200) throw new RuntimeException("Http响应异常: " +httpResponse.code());
            var resBody = httpResponse.body();
            if(resBody == null) throw new RuntimeException("无效的响应");
            ParkingPhotoResponse response = JSON.parseObject(resBody.byteStream(), ParkingPhotoResponse.class);
            if(!response.isSuccess()) throw new RuntimeException("响应异常: " +response.getMsg());
        }
    }

    /**
     * Reads fileLength bytes from the caller's stream, which it leaves open, and sends them inside
     * the JSON body.
     */
    public void uploadPhoto(InputStream fileStream, int fileLength, String fileExt, boolean isCarIn, String recordId, LocalDateTime recordTime,String parkCode) throws Exception{
        byte[] fileData = new byte[fileLength];
        // A single read call is not guaranteed to fill the buffer, so it reads until fileLength
        // bytes or the end of the stream.
        fileStream.readNBytes(fileData, 0, fileLength);
        byte[] encrypted = AESUtil.encrypt(_parkCode.getBytes(StandardCharsets.UTF_8),_aesKey);
        ParkingPhotoRequest request = new ParkingPhotoRequest();
        request.setParkCode(parkCode);
        request.setUploadKey(encrypted);
        request.setType(isCarIn ? 1 : 2);
        request.setRecordId(recordId);
        request.setTime(recordTime);
        request.setUploadTime(LocalDateTime.now());
        request.setPhotoID(recordId);
        request.setFile(fileData);
        request.setFileExt(fileExt);
        var reqBody = RequestBody.Companion.create(JSON.toJSONBytes(request), Media_JSON);
        var httpRequest = new Request.Builder()
                .url(_serverUrl + "/api/uploadPhoto?parkCode=" + _parkCode)
                .post(reqBody).build();
        var httpResponse = _httpClient.newCall(httpRequest).execute ();
        try (httpResponse) {
            if(httpResponse.code() != 200) throw new RuntimeException("Http响应异常: " +httpResponse.code());
            var resBody = httpResponse.body();
            if(resBody == null) throw new RuntimeException("无效的响应");
            ParkingPhotoResponse response = JSON.parseObject(resBody.byteStream(), ParkingPhotoResponse.class);
            if(!response.isSuccess()) throw new RuntimeException("响应异常: " +response.getMsg());
        }
    }

    /**
     * Reads the whole file, sized by File.length, into memory and sends it like the stream
     * variant.
     */
    public void uploadPhoto(File file, String fileExt, boolean isCarIn, String recordId, LocalDateTime recordTime, String parkCode) throws Exception{
        byte[] fileData = new byte[(int) file.length()];
        FileInputStream fileStream = new FileInputStream(file);
        try {
            fileStream.readNBytes(fileData, 0, fileData.length);
            byte[] encrypted = AESUtil.encrypt(_parkCode.getBytes(StandardCharsets.UTF_8),_aesKey);
            ParkingPhotoRequest request = new ParkingPhotoRequest();
            request.setParkCode(parkCode);
            request.setUploadKey(encrypted);
            request.setType(isCarIn ? 1 : 2);
            request.setRecordId(recordId);
            request.setTime(recordTime);
            request.setUploadTime(LocalDateTime.now());
            request.setPhotoID(recordId);
            request.setFile(fileData);
            request.setFileExt(fileExt);
            var reqBody = RequestBody.Companion.create(JSON.toJSONBytes(request), Media_JSON);
            var httpRequest = new Request.Builder()
                    .url(_serverUrl + "/api/uploadPhoto?parkCode=" + _parkCode)
                    .post(reqBody).build();
            var httpResponse = _httpClient.newCall(httpRequest).execute();
            try (httpResponse) {
                if (httpResponse.code() != 200) throw new RuntimeException("Http响应异常: " + httpResponse.code());
                var resBody = httpResponse.body();
                if (resBody == null) throw new RuntimeException("无效的响应");
                ParkingPhotoResponse response = JSON.parseObject(resBody.byteStream(), ParkingPhotoResponse.class);
                if (!response.isSuccess()) throw new RuntimeException("响应异常: " + response.getMsg());
            }
        }finally {
            // Closes the file stream whether the upload succeeds or throws.
            fileStream.close();
        }
    }
//endregion

//region MessageQueue
    /**
     * 注册消息处理器
     * @param clazz 消息类
     * @param handler 处理回调
     */
    public <T extends Message> void registerMessageHandler(Class<T> clazz, IMessageHandler<T> handler) {
        // Registering a second class with the same simple name, even from another package,
        // replaces the first handler.
        _msgHandlers.put(clazz.getSimpleName(), m -> handler.handle((T)m));
    }

    /**
     * 注册登陆处理器
     */
    public void registerLoginHandler(ILoginHandler handler){
        // Only one login handler is kept; a new call replaces the old one.
        this._loginHandler = handler;
    }

    /**
     * 准备开始消息队列监听
     */
    @Deprecated
    public void startMQ() {
        // A second call on a running instance returns here.
        if (!_mqRunning.compareAndSet(false, true)) return;
        //一个parkingCode只维护一个队列
        if (MelraDexClient.threadRunningInfo.get(_parkCode)!=null&&MelraDexClient.threadRunningInfo.get(_parkCode))return;
        // Each pass of the thread's loop invokes /pool, decodes every raw message and hands it to
        // its registered handler.
        _mqThread = new Thread(() -> {
            /**
             * 消息队列循环
             * * ConnectException: 服务器关闭，休眠5s重试
             * * SocketTimeoutException: 正常超时，立即重试
             */
            var request = new MQPoolRequest();
            ParserConfig parserConfig = new ParserConfig();
            // Autotype is off, and only classes under org.melradex.mq. are accepted when payloads
            // name their type.
            parserConfig.setAutoTypeSupport(false);
            parserConfig.addAccept("org.melradex.mq.");
            // Exits after stopMQ clears the flag, once the current poll returns.
            while (_mqRunning.get() && _mqThread == Thread.currentThread()) {
                try {
                    // invoke supplies encryption and the 401 re-login; the same empty request
                    // object is reused for every poll.
                    var response = invoke("/pool", request, MQPoolResponse.class);
                    if (!response.isSuccess()) {
                        sleep(1000); //服务器故障，1秒后重试
                        continue;
                    }
                    // Messages in one response are handled in order on this thread, so a slow
                    // handler delays the next poll.
                    for (var msgData : response.getRawMessages()) {
                        try {
                            //将 byte[] 反序列化 Message 实例
                            Message msg = (Message) JSON.parseObject(msgData, 0, msgData.length, StandardCharsets.UTF_8, Object.class, parserConfig, null, 0);
                            //将 SimpleClassName 作为处理器键
                            var handlerName = msg.getClass().getSimpleName();
                            // The key is the simple name of the concrete class the payload named.
                            var handler = _msgHandlers.get(handlerName);
                            // Messages with no registered handler are dropped.
                            if (handler == null) continue;
                            //消息处理回调
                            handler.handle(msg);
                        } catch (Exception e) {
                            // A failing message is only printed; the rest of the batch still runs.
                            System.out.println("处理消息错误: " + e.getMessage());
                        }
                    }
                } catch (ConnectException ex) {
                    //连接断开，5秒后重连
                    sleep(5000);
                } catch (SocketTimeoutException timeoutException){
                    //连接超时，立即重连
                    sleep(0);
                } catch (Exception ex) {
                    //服务器故障，5秒后重试
                    sleep(5000);
                }
            }
        });
        _mqThread.setName("MessageQueueListener");
        _mqThread.start();
        // Marks this login code after the thread starts, so later startMQ calls for the same code
        // on other instances return early.
        MelraDexClient.threadRunningInfo.put(_parkCode,true);
    }

    @Deprecated
    private static void sleep(int millis) {
        // Interruption is swallowed, so the loop can only be stopped through _mqRunning or
        // _mqThread.
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {
        }
    }
    @Deprecated
    public void stopMQ() {
        // The thread sees the cleared flag only after its current invoke or sleep ends.
        _mqRunning.compareAndSet(true, false);
        // Frees the login code so startMQ on any instance can start a listener for it again.
        MelraDexClient.threadRunningInfo.remove(_parkCode);
    }
//endregion

    public byte[] getAesKey() {
        // Returns the field itself, which is null before the first successful login.
        return _aesKey;
    }
}
