/*
 * Writes a file part into a multipart body in 4096-byte chunks. After each chunk it reports the
 * total bytes written so far against getContentLength() to an optional
 * HttpApi.HttpProgressListener. The three constructors mirror FileBody's and only add the
 * listener.
 */
package com.dalmevio.rentcustomer.api.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.Args;

public class FileWithProgressBody extends FileBody {
    private HttpApi.HttpProgressListener progressListener;
    public FileWithProgressBody(final File file,HttpApi.HttpProgressListener progressListener) {
        super(file);
        this.progressListener=progressListener;
    }

    public FileWithProgressBody(final File file, final ContentType contentType, HttpApi.HttpProgressListener progressListener) {
        super(file, contentType);
        this.progressListener=progressListener;
    }

    public FileWithProgressBody(final File file, final ContentType contentType,
                     final String filename, HttpApi.HttpProgressListener progressListener) {
        super(file, contentType, filename);
        this.progressListener=progressListener;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        Args.notNull(out, "Output stream");
        final InputStream in = getInputStream();
        try {
            final byte[] tmp = new byte[4096];
            int l;
            long totalSize=0;
            // The count is cumulative; example: with full reads, a 10000-byte file reports 4096,
            // 8192 and then 10000, each against 10000. A null listener simply skips reporting.
            while ((l = in.read(tmp)) != -1) {
                out.write(tmp, 0, l);
                totalSize+=l;
                if(progressListener!=null){
                    progressListener.progress(totalSize,getContentLength());
                }
            }
            out.flush();
        } finally {
            in.close();
        }
    }
}
