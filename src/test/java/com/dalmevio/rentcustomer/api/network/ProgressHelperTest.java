package com.dalmevio.rentcustomer.api.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgressHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String name, int size) throws Exception {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file.getPath();
    }

    @Test
    public void progressAddsUpOverAllFilePartsOfTheRequest() throws Exception {
        final List<long[]> reports = new ArrayList<long[]>();
        ProgressHelper helper = new ProgressHelper(new ProgressInterface() {
            @Override
            public void onProgress(long uploaded, long total) {
                reports.add(new long[]{uploaded, total});
            }
        });
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        helper.builderPart(builder, new BasicNameValuePair("image_file", file("a.jpg", 10000)));
        helper.builderPart(builder, new BasicNameValuePair("image_file", file("b.jpg", 5000)));

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        builder.build().writeTo(body);

        assertArrayEquals(new long[]{4096, 15000}, reports.get(0));
        assertArrayEquals(new long[]{10000, 15000}, reports.get(2));
        assertArrayEquals(new long[]{14096, 15000}, reports.get(3));
        assertArrayEquals(new long[]{15000, 15000}, reports.get(reports.size() - 1));
        assertEquals(5, reports.size());
        assertTrue(body.size() > 15000);
    }

    @Test
    public void withoutAListenerTheFilesAreStillSent() throws Exception {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        new ProgressHelper(null).builderPart(builder, new BasicNameValuePair("voice", file("v.amr", 300)));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        builder.build().writeTo(body);
        assertTrue(body.toString("ISO-8859-1").contains("name=\"voice\"; filename=\"v.amr\""));
    }
}
