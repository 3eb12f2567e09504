/*
 * Tests MelraDexClient end to end against PlatformStub on loopback. One platform is started for
 * the whole class with the park's public key and handlers for /payResult and /invoiceRecord. Each
 * test gets a fresh client, and most log in with the matching private key before calling it. The
 * tests cover invoke errors and automatic re-login after a platform restart, the login handler and
 * key handling, typed responses and the Response factories, the three photo upload forms, per-park
 * keys, and queue delivery and filtering. The queue tests stop the listener and join its thread so
 * it does not run into later tests.
 */
package org.melradex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melradex.dto.BillInfo;
import org.melradex.dto.InvoiceRecordRequest;
import org.melradex.dto.InvoiceRecordResponse;
import org.melradex.dto.LoginInfo;
import org.melradex.dto.PayResultRequest;
import org.melradex.dto.PayResultResponse;
import org.melradex.dto.Response;
import org.melradex.enums.ResultCode;
import org.melradex.mq.Message;
import org.melradex.mq.TextMessage;
import org.melradex.platform.PlatformStub;

class MelraDexClientTest {
    private static final String PARK = "P001";
    /**
     * The value has whole seconds, so assertEquals compares it exactly after the JSON round trip
     * through the platform.
     */
    private static final LocalDateTime DEAL_TIME = LocalDateTime.of(2026, 12, 1, 8, 30, 15);

    /** A message type outside org.melradex.mq, which the queue must not deliver. */
    public static class OutsideMessage extends Message {
    }

    @TempDir
    static Path photoDir;
    private static KeyPair keys;
    /**
     * The field is not final because the restart test replaces the platform. Every later test then
     * uses the new one, which startPlatform builds with the same registrations.
     */
    private static PlatformStub platform;
    private MelraDexClient client;

    @BeforeAll
    static void startPlatform() throws Exception {
        keys = keyPair();
        platform = startPlatform(0);
    }

    @AfterAll
    static void stopPlatform() {
        platform.stop();
    }

    @BeforeEach
    void newClient() {
        // A new client per test keeps keys and handlers from carrying over. The platform's
        // sessions and registered parks do persist between tests.
        client = new MelraDexClient("http://127.0.0.1:" + platform.port(), PARK, 1);
    }

    /**
     * The same registrations are applied at class start and on restart, so a restarted platform
     * answers like the first one. Only its sessions and queued messages start empty.
     */
    private static PlatformStub startPlatform(int port) throws Exception {
        PlatformStub stub = new PlatformStub(port, photoDir);
        stub.registerPark(PARK, keys.getPublic().getEncoded());
        stub.register("/payResult", PayResultRequest.class, PayResultResponse.class, (request, parkCode) -> {
            PayResultResponse response = Response.success(PayResultResponse.class);
            response.setPlateNo(request.getPlateNo());
            response.setDealTime(DEAL_TIME);
            return response;
        });
        stub.register("/invoiceRecord", InvoiceRecordRequest.class, InvoiceRecordResponse.class,
                (request, parkCode) -> Response.success(InvoiceRecordResponse.class));
        return stub;
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static PayResultRequest payResult(String plateNo) {
        PayResultRequest request = new PayResultRequest();
        request.setBillId("B1");
        request.setParkCode(PARK);
        request.setPlateNo(plateNo);
        return request;
    }

    private void login() throws Exception {
        client.login(keys.getPrivate().getEncoded());
    }

    private void stopMQAndWait() throws InterruptedException {
        client.stopMQ();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getName().equals("MessageQueueListener")) continue;
            thread.join(20_000);
            assertFalse(thread.isAlive());
        }
    }

    /**
     * The order matters: the first call runs before any login. The later error cases need a
     * session so that the path check and the missing-API check are reached.
     */
    @Test
    void invokeErrorPathsAndReLoginAfterPlatformRestart() throws Exception {
        assertEquals("尚未登录", assertThrows(RuntimeException.class,
                () -> client.invoke("/payResult", payResult("京A1"), PayResultResponse.class)).getMessage());
        login();
        assertEquals("请求Api路径格式错误", assertThrows(RuntimeException.class,
                () -> client.invoke("payResult", payResult("京A1"), PayResultResponse.class)).getMessage());
        assertEquals("请求的Api不存在", assertThrows(RuntimeException.class,
                () -> client.invoke("/nothing", payResult("京A1"), PayResultResponse.class)).getMessage());
        // A validation failure comes back as a response with ValidateRequestFail and the
        // constraint's message, not as an exception.
        PayResultResponse invalid = client.invoke("/payResult", payResult(""), PayResultResponse.class);
        assertEquals(ResultCode.ValidateRequestFail.value, invalid.getResultCode());
        assertEquals("车牌号不能为空", invalid.getMsg());

        List<LoginInfo> logins = new CopyOnWriteArrayList<>();
        client.registerLoginHandler((info, c) -> logins.add(info));
        // Restarting on the same port drops the platform's sessions. The invoke below can only
        // succeed if the client logs in again on its own and retries. The handler registered just
        // before counts that single re-login.
        int port = platform.port();
        platform.stop();
        platform = startPlatform(port);
        PayResultResponse retried = client.invoke("/payResult", payResult("京A2"), PayResultResponse.class);
        assertTrue(retried.isSuccess());
        assertEquals("京A2", retried.getPlateNo());
        assertEquals(1, logins.size());
        // After the re-login the client holds the key the new platform issued.
        assertArrayEquals(platform.session(PARK), client.getAesKey());
    }

    @Test
    void loginHandsTheIssuedKeyToTheLoginHandler() throws Exception {
        List<LoginInfo> logins = new CopyOnWriteArrayList<>();
        client.registerLoginHandler((info, c) -> {
            // The handler receives the same client instance that logged in, besides the login
            // info.
            assertSame(client, c);
            logins.add(info);
        });
        login();
        assertEquals(1, logins.size());
        assertEquals(PARK, logins.get(0).getLoginCode());
        // The key given to the handler is the decrypted session key, equal to the one the platform
        // stored.
        assertArrayEquals(platform.session(PARK), logins.get(0).getLoginAesKey());
    }

    @Test
    void loginWithWrongKeyFailsAndKeepsTheEarlierKey() throws Exception {
        login();
        byte[] earlier = client.getAesKey();
        List<LoginInfo> logins = new CopyOnWriteArrayList<>();
        client.registerLoginHandler((info, c) -> logins.add(info));
        // A private key from a fresh pair cannot produce a handshake that the registered public
        // key verifies.
        byte[] wrongKey = keyPair().getPrivate().getEncoded();
        assertEquals("响应异常: 握手校验失败", assertThrows(RuntimeException.class,
                () -> client.login(wrongKey)).getMessage());
        // assertSame checks that the failed login left the very same key array in place. It also
        // never called the login handler.
        assertSame(earlier, client.getAesKey());
        assertTrue(logins.isEmpty());
    }

    @Test
    void invokeReturnsTheTypedResponse() throws Exception {
        login();
        PayResultResponse response = client.invoke("/payResult", payResult("京A12345"), PayResultResponse.class);
        assertEquals(ResultCode.Success.value, response.getResultCode());
        assertEquals("操作成功", response.getMsg());
        assertEquals("京A12345", response.getPlateNo());
        // The deal time set by the platform handler survives the JSON round trip unchanged.
        assertEquals(DEAL_TIME, response.getDealTime());

        InvoiceRecordRequest failedInvoice = new InvoiceRecordRequest();
        failedInvoice.setInvSerialNo("I1");
        failedInvoice.setInvStatus(2);
        failedInvoice.setInvMsg("开票失败");
        failedInvoice.setPushStatus(1);
        // The invoice request carries one empty BillInfo. The platform's validation still accepts
        // it, so the handler's success comes back.
        failedInvoice.setBillList(List.of(new BillInfo()));
        assertTrue(client.invoke("/invoiceRecord", failedInvoice, InvoiceRecordResponse.class).isSuccess());
    }

    @Test
    void responseFactoriesSetTheirResultCodes() {
        assertEquals(ResultCode.ServiceError.value, Response.makeServiceError(PayResultResponse.class, "x").getResultCode());
        assertEquals(ResultCode.UnknownError.value, Response.checkWhiteList(PayResultResponse.class, "x").getResultCode());
        PayResultResponse repeated = Response.checkServiceError(PayResultResponse.class, "重复");
        assertEquals(ResultCode.RepeatExecut.value, repeated.getResultCode());
        assertEquals("重复", repeated.getMsg());
        assertFalse(repeated.isSuccess());
        assertTrue(Response.success(PayResultResponse.class, "ok").isSuccess());
        // The factories cannot create the base Response itself and throw with the class name in
        // the message.
        assertEquals("无法创建响应实例: org.melradex.dto.Response", assertThrows(RuntimeException.class,
                () -> Response.makeValidateError(Response.class, "x")).getMessage());
    }

    @Test
    void uploadPhotoByUrlStreamAndFile() throws Exception {
        login();
        LocalDateTime time = LocalDateTime.of(2026, 12, 1, 8, 0);
        // The URL form sends no bytes; the platform records only the URL. Across the three
        // uploads, true gives type 1 and false gives type 2.
        client.uploadPhoto("http://photos/U1.jpg", "jpg", true, "U1", time, PARK);
        byte[] streamed = {1, 2, 3, 4, 5};
        // Each read returns at most 2 bytes, so the 5 bytes arrive as 2, 2 and 1. The upload must
        // keep reading until it has the stated length.
        InputStream inChunks = new FilterInputStream(new ByteArrayInputStream(streamed)) {
            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return super.read(buffer, offset, Math.min(length, 2));
            }
        };
        client.uploadPhoto(inChunks, streamed.length, "jpg", false, "S1", time, PARK);
        // The source file is named source.png, so it cannot clash with the F1.png the platform
        // writes into the same directory.
        Path file = Files.write(photoDir.resolve("source.png"), new byte[]{9, 8, 7});
        client.uploadPhoto(file.toFile(), "png", true, "F1", time, PARK);

        assertEquals("http://photos/U1.jpg", platform.photo("U1").getUrl());
        assertEquals(1, platform.photo("U1").getType());
        assertArrayEquals(streamed, Files.readAllBytes(photoDir.resolve("S1.jpg")));
        assertEquals(2, platform.photo("S1").getType());
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(photoDir.resolve("F1.png")));
        assertEquals(1, platform.photo("F1").getType());
    }

    @Test
    void eachClientKeepsItsOwnParksKey() throws Exception {
        // P002 shares the key pair, but its session is separate from P001's.
        platform.registerPark("P002", keys.getPublic().getEncoded());
        login();
        List<LoginInfo> logins = new CopyOnWriteArrayList<>();
        client.registerLoginHandler((info, c) -> logins.add(info));
        MelraDexClient other = new MelraDexClient("http://127.0.0.1:" + platform.port(), "P002", 1);
        other.login(keys.getPrivate().getEncoded());
        assertTrue(client.invoke("/payResult", payResult("京A3"), PayResultResponse.class).isSuccess());
        // The other park's login neither replaces this client's key nor makes it log in again.
        assertTrue(logins.isEmpty());
        assertArrayEquals(platform.session(PARK), client.getAesKey());
        assertArrayEquals(platform.session("P002"), other.getAesKey());
    }

    @Test
    void pushedMessageReachesItsHandlerUntilStopMQ() throws Exception {
        login();
        BlockingQueue<String> texts = new LinkedBlockingQueue<>();
        client.registerMessageHandler(TextMessage.class, message -> texts.add(message.getText()));
        client.startMQ();
        platform.push(PARK, new TextMessage("车位已满"));
        // The poll waits long enough for several 2-second platform polls.
        assertEquals("车位已满", texts.poll(20, TimeUnit.SECONDS));
        stopMQAndWait();
    }

    @Test
    void unhandledAndForeignMessagesAreSkippedAndTheRestHandled() throws Exception {
        login();
        BlockingQueue<String> texts = new LinkedBlockingQueue<>();
        List<Message> foreign = new CopyOnWriteArrayList<>();
        client.registerMessageHandler(TextMessage.class, message -> texts.add(message.getText()));
        client.registerMessageHandler(OutsideMessage.class, foreign::add);
        // These are pushed before startMQ, and the platform keeps them queued for the first poll.
        // A plain Message has no handler, and OutsideMessage lies outside org.melradex.mq, so
        // neither reaches a handler.
        platform.push(PARK, new Message());
        platform.push(PARK, new OutsideMessage());
        platform.push(PARK, new TextMessage("after"));
        client.startMQ();
        // The queue keeps push order, so once "after" is handled the two earlier messages have
        // been dealt with. That makes the empty check on foreign meaningful.
        assertEquals("after", texts.poll(20, TimeUnit.SECONDS));
        assertTrue(foreign.isEmpty());
        stopMQAndWait();
    }
}
