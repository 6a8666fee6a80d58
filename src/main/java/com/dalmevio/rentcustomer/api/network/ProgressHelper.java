package com.dalmevio.rentcustomer.api.network;

import java.io.File;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Adds the file parts of one request and adds up their progress. The parts are written one
 * after the other, so the bytes sent are those of the parts already finished plus those of the
 * part being written. A null ProgressInterface gets no reports.
 */
public class ProgressHelper {

    private final ProgressInterface progressInterface;
    private long total;
    private long finished;

    public ProgressHelper(ProgressInterface progressInterface) {
        this.progressInterface = progressInterface;
    }

    /**
     * Adds the file at the pair's value as a part named by the pair's name.
     */
    public void builderPart(MultipartEntityBuilder builder, NameValuePair pair) {
        File file = new File(pair.getValue());
        total += file.length();
        builder.addPart(pair.getName(), new FileWithProgressBody(file, new HttpApi.HttpProgressListener() {
            @Override
            public void progress(long currentProgress, long totalProgress) {
                if (progressInterface != null) {
                    progressInterface.onProgress(finished + currentProgress, total);
                }
                if (currentProgress == totalProgress) {
                    finished += totalProgress;
                }
            }

            @Override
            public void finish() {
            }
        }));
    }
}
