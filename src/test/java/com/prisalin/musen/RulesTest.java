package com.prisalin.musen;

import android.os.Looper;

import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.StartVideoTag;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** The rules the user, web and download screens rest on: payload parsing, the failure path, number formats. */
public class RulesTest extends AppTest {

    // resobj arrives as native JSON: an object or array becomes its JSON text in ResBean, parsed again; a string stays bare.
    @Test
    public void fastJsonKeepsObjectArrayAndStringPayloadsForTheSecondParse() {
        ResBean res = FastJsonUtils.getPerson("{\"code\":\"40000\",\"resobj\":{\"cusr02Uuid\":\"cu13\","
                + "\"cusr02Title\":\"林晓\",\"cusr02Type\":4,\"cusr02Fansnumber\":243,\"isFollow\":1}}", ResBean.class);
        assertEquals("40000", res.getCode());
        RecUser user = FastJsonUtils.getPerson(res.getResobj(), RecUser.class);
        assertEquals("cu13 林晓 4 243 1", user.getCusr02Uuid() + " " + user.getCusr02Title() + " "
                + user.getCusr02Type() + " " + user.getCusr02Fansnumber() + " " + user.getIsFollow());
        String tags = FastJsonUtils.getPerson("{\"code\":\"40000\",\"resobj\":[{\"cvtUuid\":\"cvt01\",\"cvtName\":\"电影\"},"
                + "{\"cvtUuid\":\"cvt02\",\"cvtName\":\"综艺\"}]}", ResBean.class).getResobj();
        List<StartVideoTag> list = FastJsonUtils.getPersonList(tags, StartVideoTag.class);
        assertEquals(2, list.size());
        assertEquals("cvt02 综艺", list.get(1).getCvtUuid() + " " + list.get(1).getCvtName());
        assertEquals("usr01", FastJsonUtils.getPerson("{\"code\":\"40000\",\"resobj\":\"usr01\"}", ResBean.class).getResobj());
    }

    // An unknown path answers 404: AHttpClient calls failed(), not success(), and on the main thread.
    @Test
    public void aHttpClientReportsA404AsFailedOnTheMainThread() throws Exception {
        Thread[] failedOn = {null};
        new AHttpClient(RuntimeEnvironment.getApplication(), "http://203.0.113.10/appNoSuch/selectBean.ph") {
            @Override
            public void success(String result) {
                fail(result);
            }

            @Override
            public void failed() {
                failedOn[0] = Thread.currentThread();
            }
        }.post();
        waitFor(() -> failedOn[0] != null);
        assertSame(Looper.getMainLooper().getThread(), failedOn[0]);
    }
}
