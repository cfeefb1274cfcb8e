/*
 * Runs DtClientManager requests against a NewsServer started for each test with the default data,
 * checking both parsed results and failure messages. It also checks how DtGetMediaListConverter
 * formats sizes, dates and durations, and how DtTextRequester writes its parameters. A request
 * reports through an IVAsyncTaskListener. run collects each event and its task while
 * AppRunner.waitUntil turns the main looper, then result or failure requires exactly start
 * followed by succeed or fail.
 */
package com.dt.news.tv.rmrb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dt.news.tv.rmrb.client.converter.DtGetMediaListConverter;
import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;
import com.dt.news.tv.rmrb.model.DtUpdateInfo;
import com.dt.news.tv.rmrb.start.AppRunner;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import newsstub.NewsServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.vwork.comm.request.IVRequestConfig;
import org.vwork.comm.request.IVRequestResultPack;
import org.vwork.comm.request.IVTextRequestPack;
import org.vwork.comm.request.io.IVTextRequestIO;
import org.vwork.mobile.client.VMobileClientConfig;
import org.vwork.model.IVModel;
import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTask;
import org.vwork.util.task.IVAsyncTaskListener;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    private NewsServer server;

    @Before
    public void startStandIn() throws Exception {
        // With port 0 the port is not fixed, so tests always take the address from getUrl.
        server = new NewsServer(0, new File(NewsServer.DEFAULT_DATA));
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private static DtClientManager client(String url) {
        VMobileClientConfig config = new VMobileClientConfig();
        config.setHttpTextUrl(url);
        config.setTimeout(5000);
        // Tests pass a URL from a live server, a stopped server or a plain HttpServer; only the
        // URL differs.
        return new DtClientManager(config);
    }

    /** Runs the request; its events and, at the end, its task. */
    private static <T> IVAsyncTask<T> run(List<EVAsyncTaskEvent> events, Consumer<IVAsyncTaskListener<T>> request) {
        // Collects the task handed over with each event; the second one is the finished task,
        // whose result or error is read.
        List<IVAsyncTask<T>> task = new ArrayList<>();
        request.accept((event, tag, t) -> {
            events.add(event);
            task.add(t);
        });
        // Waits for exactly two events; if fewer arrive, waitUntil fails after 10 s.
        AppRunner.waitUntil(() -> events.size() == 2);
        return task.get(1);
    }

    private static <T> T result(Consumer<IVAsyncTaskListener<T>> request) {
        List<EVAsyncTaskEvent> events = new ArrayList<>();
        IVAsyncTask<T> task = run(events, request);
        // A failed request therefore fails here with its event list, before any result is read.
        assertEquals(List.of(EVAsyncTaskEvent.TASK_START, EVAsyncTaskEvent.TASK_SUCCEED), events);
        return task.getResult();
    }

    private static String failure(Consumer<IVAsyncTaskListener<Object>> request) {
        List<EVAsyncTaskEvent> events = new ArrayList<>();
        IVAsyncTask<Object> task = run(events, request);
        assertEquals(List.of(EVAsyncTaskEvent.TASK_START, EVAsyncTaskEvent.TASK_FAIL), events);
        return task.getError().getMessage();
    }

    @Test
    public void clientGetsClassesPagesContentHomeAndUpdate() {
        DtClientManager client = client(server.getUrl());

        DtClassList classes = result(l -> client.getClassListWithTask(2, l));
        assertEquals(3, classes.count());
        assertEquals("要闻", classes.get(0).getTitle());
        // A relative icon is prefixed with the server's base URL, and an empty icon stays empty.
        assertEquals(server.getBaseUrl() + "pic/class.png", classes.get(0).getIcon());
        assertEquals("", classes.get(2).getIcon());

        DtMediaList page = result(l -> client.getMediaListWithTask(new DtClass().setId(1).setPerPage(5).setCurPage(2), 0, l));
        assertEquals(5, page.count());
        // With 5 per page, page 2 starts at id 128 and counts down to 124, so ids run newest
        // first.
        assertEquals("128", page.get(0).getId());
        assertEquals("124", page.get(4).getId());
        DtMediaList older = result(l -> client.getMediaListWithTask(
                new DtClass().setId(1).setPerPage(30).setBeginMediaId(104).setEndMediaId(101), 1, l));
        // With begin 104 and end 101 the list starts at 103, so the begin id itself is left out.
        assertEquals(List.of("103", "102"), List.of(older.get(0).getId(), older.get(1).getId()));

        DtMedia media = new DtMedia().setId("105");
        DtMedia merged = result(l -> client.getMediaContentWithTask(media, 2, l));
        // The content is merged into the DtMedia that was passed in, and that same object is the
        // task's result.
        assertSame(media, merged);
        assertEquals("这是要闻第5条新闻的正文。", media.getContent());
        assertEquals("本报记者", media.getSource());
        assertEquals(server.getBaseUrl() + "pic/news.png", media.getBigImg());

        DtClassList home = result(l -> client.getHomeWithTask(0, l));
        assertEquals(List.of("收藏", "最新", "要闻"), List.of(home.get(0).getTitle(), home.get(1).getTitle(), home.get(2).getTitle()));
        // The second home class carries 40 items, while the third has no list at all.
        assertEquals(40, home.get(1).getMediaList().count());
        assertFalse(home.get(2).hasMediaList());

        // The request states version 1.0.3, and the answer's version, URL and type are read back
        // as the server stores them.
        DtUpdateInfo update = result(l -> client.updateWithTask(new DtUpdateInfo().setVersion("1.0.3"), 0, l));
        assertEquals("1.0.1", update.getVersion());
        assertEquals("http://downloads.example/news-tv-1.0.1.apk", update.getUrl());
        assertEquals(1, update.getType());
    }

    @Test
    public void unreachableServerMalformedTextAndBadNumbersFail() throws Exception {
        // The stopped server's URL refuses connections, so the request fails with the
        // communication-error message.
        server.stop();
        String gone = server.getUrl();
        // The raw listener type lets a DtClassList request pass through failure, which expects an
        // Object listener.
        assertEquals("通讯错误", failure(l -> client(gone).getClassListWithTask(2, (IVAsyncTaskListener) l)));

        // Answers every path with status 200 and an HTML page, so the transport succeeds and only
        // parsing fails.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        // Built in the same form as a NewsServer URL, ending in act=, so the client can append the
        // action the way it normally does.
        String htmlUrl = "http://127.0.0.1:" + html.getAddress().getPort() + "/index.php?act=";
        assertEquals("解析失败：格式错误", failure(l -> client(htmlUrl).getClassListWithTask(2, (IVAsyncTaskListener) l)));
        html.stop(0);

        File data = File.createTempFile("news", ".txt", new File("target"));
        data.deleteOnExit();
        // Replaces one integer file size with "2.5K" so that parsing the number fails. If the
        // default data lacks this exact text, nothing is replaced and the request succeeds.
        Files.writeString(data.toPath(), Files.readString(new File(NewsServer.DEFAULT_DATA).toPath())
                .replace("2′17″\t2560", "2′17″\t2.5K"));
        server = new NewsServer(0, data);
        String bad = server.getUrl();
        assertTrue(failure(l -> client(bad).getMediaListWithTask(new DtClass().setId(1), 0, (IVAsyncTaskListener) l))
                .startsWith("其他错误："));
    }

    @Test
    public void listConverterCutsSizesDatesAndDurations() throws Exception {
        String item = "{\"id\":\"%d\",\"title\":\"t\",\"titlepic\":\"\",\"newstime\":\"2026-11-09 07:51:13\","
                + "\"record\":\"r\",\"mp3_time\":\"3′25″\",\"filesize\":\"%d\"}";
        String json = "[" + String.format(item, 1, 1000) + "," + String.format(item, 2, 1536) + ","
                + String.format(item, 3, 1572864) + "," + String.format(item, 4, 0) + "]";
        DtMediaList list = (DtMediaList) new DtGetMediaListConverter().convert(json);

        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < list.count(); i++) {
            sizes.add(list.get(i).getAudioSizeStr());
        }
        // Sizes are divided by 1024 and cut to at most two decimals without rounding. 1000 gives
        // 0.976 and so 0.97K, 1536 gives 1.5K, 1572864 gives 1.5M, and 0 gives 0K.
        assertEquals(List.of("0.97K", "1.5K", "1.5M", "0K"), sizes);
        // The byte count itself is kept unchanged beside the formatted text.
        assertEquals(1572864, list.get(2).getAudioSize());
        assertEquals("11-09", list.get(0).getDate());
        assertEquals("07:51", list.get(0).getTime());
        // The time is split into a month-day date and an hour-minute time, and the duration marks
        // become a colon.
        assertEquals("3:25", list.get(0).getAudioTime());
        assertEquals(-1, list.getSelectedIndex());
        // An item that lacks the other fields fails the whole conversion with a JSONException.
        assertThrows(JSONException.class, () -> new DtGetMediaListConverter().convert("[{\"id\":\"1\"}]"));
    }

    @Test
    public void requesterSendsTheActionThenEncodedParameters() {
        DtTextRequester requester = new DtTextRequester();
        requester.setAdapter(new DtProtocolAdapter());
        requester.setRequestConfig(new VMobileClientConfig());
        List<String> sent = new ArrayList<>();
        ADtTextRequestIO io = new ADtTextRequestIO() {
            @Override
            public String write(String params) {
                sent.add(params);
                // Only the content action expects an object back; the list actions accept an empty
                // array.
                return params.startsWith("getNewsContent")
                        ? "{\"newstext\":\"x\",\"title\":\"t\",\"contentpic\":\"\",\"befrom\":\"b\"}" : "[]";
            }
        };

        requester.request(io, pack(DtProtocol.PROTOCOL_GET_CLASS_LIST, null));
        requester.request(io, pack(DtProtocol.PROTOCOL_GET_MEDIA_LIST,
                new DtClass().setId(1).setPerPage(30).setBeginMediaId(4).setEndMediaId(1)));
        IVRequestResultPack content = requester.request(io, pack(DtProtocol.PROTOCOL_GET_MEDIA_CONTENT,
                new DtMedia().setId("a b&c")));
        // The action name comes first, then each parameter as &name=value. Values are
        // form-encoded, so "a b&c" becomes a+b%26c, and the class list sends no parameters.
        assertEquals(List.of("getNewsClass", "getNewsList&classId=1&perPage=30&beginNewsId=4&endNewsId=1",
                "getNewsContent&newsId=a+b%26c"), sent);
        assertTrue(content.isSucceed());

        // This IO is not an ADtTextRequestIO, so the request is refused before write is ever
        // called.
        IVRequestResultPack wrongIo = requester.request(new IVTextRequestIO() {
            public void setRequestConfig(IVRequestConfig config) {
            }

            public String write(String params) {
                throw new AssertionError("sent through the wrong IO");
            }
        }, pack(DtProtocol.PROTOCOL_GET_CLASS_LIST, null));
        assertFalse(wrongIo.isSucceed());
        assertEquals("IO类型错误", wrongIo.getMessage());
    }

    private static IVTextRequestPack pack(int protocol, IVModel model) {
        return new IVTextRequestPack() {
            public int getProtocol() {
                return protocol;
            }

            public IVModel getRequestModel() {
                return model;
            }
        };
    }
}
