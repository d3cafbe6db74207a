// Stand-in for RxFFmpeg's command builder (io.microshow.rxffmpeg), not served here: the argument
// list of one ffmpeg run, starting with "ffmpeg" and "-y".
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
