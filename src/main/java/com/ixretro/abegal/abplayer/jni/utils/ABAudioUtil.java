/*
 * Captures 8 kHz, 16-bit PCM from the camcorder audio source for as long as the controller reports
 * the intercom as started, cuts each read into 640-byte packets and passes each one to
 * sendIntercomData. When the loop ends or an exception is thrown, it stops the intercom if it is
 * still marked started, then stops and releases the recorder.
 */
package com.ixretro.abegal.abplayer.jni.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.utils.ABLogUtil;

public class ABAudioUtil {
    private static final String TAG = ABAudioUtil.class.getName();

    public static void audioRecord(ABPlayerController playerController) {
        AudioRecord audioRecord = null;
        try {

            int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

            ABLogUtil.LOGI(TAG, "buffersize before : " + minBufferSize, true);

            // Rounds the buffer up to a multiple of 640, at most 1920: a negative or small minimum
            // becomes 640, and 1000 becomes 1280, while anything above 1920 is kept as it is.
            if (minBufferSize <= 640) {
                minBufferSize = 640;
            } else if (minBufferSize <= 640 * 2) {
                minBufferSize = 640 * 2;
            } else if (minBufferSize <= 640 * 3) {
                minBufferSize = 640 * 3;
            }

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, 8000,
                    AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

            byte[] buffer = new byte[minBufferSize];
            audioRecord.startRecording();

            while (playerController.isIntercomStart()) {
                // A zero or negative count sends nothing, and the loop reads again.
                int nReaded = audioRecord.read(buffer, 0, minBufferSize);


                if (nReaded > 0) {

                    // split the read audio into 640-byte packets, the last one possibly partial
                    int count = 0;
                    boolean isFillUp = false;

                    // For nReaded 1000, 1000 % 640 is 360, so count is 2: one full 640-byte
                    // packet, then one carrying the last 360 bytes.
                    if (nReaded % 640 == 0) {
                        isFillUp = true;
                        count = nReaded / 640;
                    } else {
                        count = nReaded / 640 + 1;
                    }

                    for (int i = 0; i < count; i++) {
                        // A fresh, zeroed array for each packet, so a partial last packet is
                        // padded with zeros up to 640 bytes.
                        byte pcmData[] = new byte[640];

                        if (isFillUp) {
                            System.arraycopy(buffer, i * 640, pcmData, 0, 640);
                        } else {
                            if (i < count - 1) {
                                System.arraycopy(buffer, i * 640, pcmData, 0, 640);
                            } else {
                                System.arraycopy(buffer, i * 640, pcmData, 0, nReaded - i * 640);
                            }
                        }

                        playerController.sendIntercomData(pcmData);
                    }

                }
            }


        } catch (Exception ex) {

            if(playerController.isIntercomStart()){
                playerController.stopIntercom().subscribe();
            }

            ABLogUtil.LOGE(TAG, " audioRecord error : " + ex.toString(), false,
                    true);

        } finally {
            if(playerController.isIntercomStart()){
                playerController.stopIntercom().subscribe();
            }

            if (audioRecord != null) {
                // Exceptions from stop or release are ignored, so cleanup cannot throw out of
                // audioRecord.
                try {
                    audioRecord.stop();
                    audioRecord.release();
                } catch (Exception ex3) {
                }
            }

        }
    }
}
