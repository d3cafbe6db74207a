/*
 * Builds FFmpeg argument arrays for audio jobs: waveform images, plain, delayed and crossfaded
 * joins, trimming with fades, format conversion, voice effects and two-track mixing. Each method
 * turns paths, times and levels into a filter-graph string and feeds it to a fresh
 * RxFFmpegCommandList, with the -i inputs first and the destination path last, then returns that
 * list's build() array. The object holds no state, so calls may come in any order. Stream labels
 * such as [0:a] and [1:a] count inputs in the order their -i pairs were added, so the input loops
 * and the label-writing code must stay in step.
 */
package audio.ffmpeg

import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import io.microshow.rxffmpeg.RxFFmpegCommandList

/**
 * FFmpeg 命令构造工具类
 *
 * 每个方法负责组装一条 FFmpeg 命令行参数数组。
 */
object FFmpegCommands {

    /**
     * Returns the object itself, so callers can write FFmpegCommands.instance.method() as well as
     * FFmpegCommands.method().
     */
    val instance get() = this

    /** 构建生成波形 PNG 的命令 */
    fun buildWaveformImage(audioPath: String, dstPath: String): Array<String> {
        // compand evens out the loudness first, so quiet passages still show in the 800x180
        // picture; "-frames:v 1" makes FFmpeg write a single image to dstPath.
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(audioPath)
            add("-filter_complex")
            add("compand,showwavespic=s=800x180:colors=#ECE1EC")
            add("-frames:v")
            add("1")
            add("-preset")
            add("superfast")
            add(dstPath)
        }
        return rxFFmpegCommandList.build()
    }

    /** 构建多文件合并命令 */
    fun buildConcatCommand(
        mList: ArrayList<MediaInfo>,
        outputpath: String
    ): Array<String> {
        // Every entry adds one input, so the entry at list index i is FFmpeg input i, and the
        // generated [i:a] labels point at the matching files.
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            for (i in mList) {
                add("-i")
                add(i.path)
            }
            // 为每个输入生成 "[n:a]" 标签
            val filter =
                "${mList.withIndex().joinToString(separator = "") { "[${it.index}:a]" }}concat=n=${mList.size}:v=0:a=1[out]"
            // For two files the filter is "[0:a][1:a]concat=n=2:v=0:a=1[out]": audio only, joined
            // end to end in list order.
            add("-filter_complex")
            add(filter)
            // Sends the labelled [out] stream to the output file instead of letting FFmpeg pick
            // streams itself.
            add("-map")
            add("[out]")
            add("-preset")
            add("superfast")
            add(outputpath)
        }
        return rxFFmpegCommandList.build()
    }

    /** 构建带延迟的合并命令 */
    fun buildDelayedConcatCommand(
        mList: ArrayList<MediaInfo>,
        concatTime: Int,
        outputpath: String
    ): Array<String> {
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            // concatTime is in seconds and adelay takes milliseconds, so 2 becomes 2000.
            val delayMS = concatTime * 1000
            for (i in mList) {
                add("-i")
                add(i.path)
            }
            val size = mList.size
            val filter = StringBuilder()
            // The loop starts at 1, so the first input is never delayed. Each later input gets
            // silence in front of it on its first two channels (one value per channel) and the
            // label del<index>.
            for (index in 1 until size) {
                filter.append("[$index:a]adelay=$delayMS|$delayMS[del$index];")
            }
            // With three inputs and concatTime 2 the graph ends as
            // "[1:a]adelay=2000|2000[del1];[2:a]adelay=2000|2000[del2];[0:a][del1][del2]concat=n=3:v=0:a=1[out]",
            // so each gap sits at the start of the clip it belongs to. With one input only
            // "[0:a]concat=n=1..." is left.
            filter.append("[0:a]")
            for (index in 1 until size) {
                filter.append("[del$index]")
            }
            filter.append("concat=n=$size:v=0:a=1[out]")
            add("-filter_complex")
            add(filter.toString())
            add("-map")
            add("[out]")
            add("-preset")
            add("superfast")
            add(outputpath)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 构建带淡入淡出效果的音频片段裁剪命令
     */
    fun buildTrimFadeCommand(
        infile: String?,
        startTime: Long,
        endTime: Long,
        fadeIn: Int,
        fadeOut: Int,
        vol: Float,
        speed: Float,
        dst: String?,
    ): Array<String?> {
        // This is the trimmed length in seconds minus the fade-out, which is where the fade-out
        // has to start so that it ends exactly at the end of the clip. For example, start 2000,
        // end 12000 and fadeOut 3 give 10.0 - 3 = 7.0. The value is in the timeline before atempo,
        // which comes last in every branch.
        val duration = (endTime - startTime) / 1000.0 - fadeOut
        // atrim cuts out [startTime, endTime] in milliseconds, and asetpts restarts the timestamps
        // at zero so the fade times below count from the start of the clip.
        val audioTrim = "[0:a]atrim=${startTime}ms:${endTime}ms,asetpts=PTS-STARTPTS[aud1]"
        val audioVol = "[aud1]volume=$vol[aud2]"
        val thaudio: String
        // The four branches build the same chain and differ only in the fades they include. Labels
        // run aud2, aud3, aud4 in order, so atempo always reads whatever label the last step
        // wrote. A fade duration of 0 drops that fade completely.
        if (fadeIn != 0 && fadeOut != 0) {
            val audioFadeIn = "[aud2]afade=t=in:ss=0:d=${fadeIn}[aud3]"
            val audioFadeOut = "[aud3]afade=t=out:st=$duration:d=${fadeOut}[aud4]"
            // atempo gets no output label, so FFmpeg takes this last unlabelled pad as the output
            // stream. That is why this command has no -map.
            val atempo = "[aud4]atempo=${speed}"
            thaudio = "${audioTrim};${audioVol};${audioFadeIn};${audioFadeOut};${atempo}"
        } else if (fadeIn != 0 && fadeOut == 0) {
            val audioFadeIn = "[aud2]afade=t=in:ss=0:d=${fadeIn}[aud3]"
            val atempo = "[aud3]atempo=${speed}"
            thaudio =
                "${audioTrim};${audioVol};${audioFadeIn};${atempo}"
        } else if (fadeIn == 0 && fadeOut != 0) {
            val audioFadeOut = "[aud2]afade=t=out:st=$duration:d=${fadeOut}[aud3]"
            val atempo = "[aud3]atempo=${speed}"
            thaudio = "${audioTrim};${audioVol};${audioFadeOut};${atempo}"
        } else {
            val atempo = "[aud2]atempo=${speed}"
            thaudio = "${audioTrim};${audioVol};${atempo}"
        }
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(infile)
            add("-filter_complex")
            add(thaudio)
            // -vn drops any video or cover-art stream from the input, so only audio is written.
            add("-vn")
            add("-preset")
            add("superfast")
            add(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /** 构建音频格式转换命令 */
    fun buildConvertCommand(
        audioPath: String,
        audioFormat: String,
        mBitRate: String,
        mSamplingRate: String,
        dstPath: String
    ): Array<String> {
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(audioPath)
            // Only mp3, wav and flac force a container with -f. For any other value FFmpeg picks
            // the format from the extension of dstPath.
            when (audioFormat) {
                "mp3", "wav", "flac" -> {
                    add("-f")
                    add(audioFormat)
                }
            }
            // The string "0" means "keep the source value": the -ar or -ab flag is left out
            // completely, and FFmpeg keeps its own default.
            if (mSamplingRate != "0") {
                add("-ar")
                add(mSamplingRate)
            }
            if (mBitRate != "0") {
                add("-ab")
                // The bitrate is passed as kbit/s, so "128" becomes "128K".
                add("${mBitRate}K")
            }
            // The output always has two channels, even when the source is mono.
            add("-ac")
            add("2")
            add("-vn")
            add("-preset")
            add("superfast")
            add(dstPath)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 构建变声命令：效果列表下标 effect 决定音调倍数与附加滤镜，pitch、tempo 为用户再调的音调与语速倍数
     */
    fun buildVoiceEffectCommand(
        audioPath: String,
        effect: Int,
        pitch: Float,
        tempo: Float,
        dstPath: String
    ): Array<String> {
        // Each effect is a pitch factor plus an optional filter, in the order of the effect list:
        // 原声, 萝莉, 大叔, 女生, 搞怪, 幽灵, 大厅, 合唱, 教室, 现场, 蜗牛, 惊悚, 山谷, 小黄人, 电音, 外国人.
        val (effectPitch, effectFilter) = when (effect) {
            // Each pair is (pitch factor, extra filter). The extra filter starts with a comma so
            // it can be appended to the main chain as is, and "" adds nothing. Effect 0 and any
            // index outside 1..15 fall to the plain 1.0 entry.
            1 -> 1.5f to ""
            2 -> 0.8f to ""
            3 -> 1.25f to ""
            // Effects 4, 10 and 13 add their own atempo, so they change the final speed as well as
            // the pitch.
            4 -> 1.7f to ",atempo=1.3"
            5 -> 0.7f to ",aecho=0.8:0.88:200:0.5"
            6 -> 1.0f to ",aecho=0.8:0.88:60:0.4"
            7 -> 1.0f to ",chorus=0.7:0.9:55|60:0.4|0.32:0.25|0.4:2|2.3"
            8 -> 1.0f to ",aecho=0.8:0.9:40:0.3"
            9 -> 1.0f to ",aecho=0.8:0.9:1000:0.3"
            10 -> 1.0f to ",atempo=0.7"
            11 -> 0.6f to ",tremolo=f=5:d=0.6"
            12 -> 1.0f to ",aecho=0.8:0.9:500|1000:0.3|0.2"
            13 -> 1.6f to ",atempo=1.2"
            14 -> 1.0f to ",acrusher=bits=8:mode=log:aa=1"
            15 -> 1.0f to ",flanger=delay=5:depth=5"
            else -> 1.0f to ""
        }
        // asetrate raises or lowers the pitch together with the speed; the two atempo steps, each
        // the square root of the inverse, bring the speed back while staying inside atempo's range.
        val p = effectPitch * pitch
        // Example: effect 1 with pitch 1.0 gives p = 1.5, a rate of 66150 and back of about
        // 0.8165. The two atempo steps multiply to 1/1.5, which cancels the speed-up from
        // asetrate. If p is 0, 1.0 / p is Infinity under Kotlin double math, and the string
        // becomes "atempo=Infinity".
        val back = Math.sqrt(1.0 / p)
        // The first aresample fixes the rate at 44100 so that asetrate's product gives a known
        // pitch shift. The second one brings the stream back to 44100 before the tempo steps. The
        // user's tempo is then applied on top, followed by the effect's own filter, if any.
        val filter =
            "aresample=44100,asetrate=${(44100 * p).toInt()},aresample=44100,atempo=$back,atempo=$back,atempo=$tempo$effectFilter"
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(audioPath)
            // -af is used because the chain has a single input and output, so no stream labels or
            // -map are needed.
            add("-af")
            add(filter)
            add("-vn")
            add("-preset")
            add("superfast")
            add(dstPath)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 构建交叉淡入淡出合并命令（acrossfade）
     * 2 <= size <= 10
     */
    fun buildCrossfadeCommand(
        mList: ArrayList<MediaInfo>,
        crossTime: Int,
        outputpath: String
    ): Array<String> {
        // Input 0 is always added, and the when branch adds inputs 1 to size-1 together with the
        // matching graph. Each size has its own hand-written graph.
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            append("-i")
            append(mList[0].path)
            when (mList.size) {
                2 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-filter_complex")
                    // acrossfade overlaps the end of one input with the start of the next for
                    // crossTime seconds, using triangular curves on both sides. The result is
                    // therefore about crossTime seconds shorter than the two clips added together.
                    append("[0:a][1:a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                3 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-filter_complex")
                    // Every input is first split into frames of 256 samples. The crossfades then
                    // run in a chain: [0a]+[1a] becomes a01, and a01+[2a] is the final unlabelled
                    // output. With n files the result is about (n-1)*crossTime seconds shorter
                    // than their total length.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                4 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-filter_complex")
                    // Same pattern for four files: a01 and a02 carry the running mix, and the
                    // third crossfade is left unlabelled so it becomes the output.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                5 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-filter_complex")
                    // Five files: four crossfades chained through a01 to a03.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                6 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-i")
                    append(mList[5].path)
                    append("-filter_complex")
                    // Six files: five crossfades chained through a01 to a04.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                7 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-i")
                    append(mList[5].path)
                    append("-i")
                    append(mList[6].path)
                    append("-filter_complex")
                    // Seven files: six crossfades chained through a01 to a05.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$crossTime:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                8 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-i")
                    append(mList[5].path)
                    append("-i")
                    append(mList[6].path)
                    append("-i")
                    append(mList[7].path)
                    append("-filter_complex")
                    // Eight files: seven crossfades chained through a01 to a06.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$crossTime:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$crossTime:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                9 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-i")
                    append(mList[5].path)
                    append("-i")
                    append(mList[6].path)
                    append("-i")
                    append(mList[7].path)
                    append("-i")
                    append(mList[8].path)
                    append("-filter_complex")
                    // Nine files: eight crossfades chained through a01 to a07.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[8:a]asetnsamples=256[8a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$crossTime:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$crossTime:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$crossTime:c1=tri:c2=tri[a07];[a07][8a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }

                10 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-i")
                    append(mList[5].path)
                    append("-i")
                    append(mList[6].path)
                    append("-i")
                    append(mList[7].path)
                    append("-i")
                    append(mList[8].path)
                    append("-i")
                    append(mList[9].path)
                    append("-filter_complex")
                    // Ten files: nine crossfades chained through a01 to a08. A list of any other
                    // size matches no branch, and the command then holds only input 0 and the
                    // output options.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[5:a]asetnsamples=256[5a];[6:a]asetnsamples=256[6a];[7:a]asetnsamples=256[7a];[8:a]asetnsamples=256[8a];[9:a]asetnsamples=256[9a];[0a][1a]acrossfade=d=$crossTime:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$crossTime:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$crossTime:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$crossTime:c1=tri:c2=tri[a04];[a04][5a]acrossfade=d=$crossTime:c1=tri:c2=tri[a05];[a05][6a]acrossfade=d=$crossTime:c1=tri:c2=tri[a06];[a06][7a]acrossfade=d=$crossTime:c1=tri:c2=tri[a07];[a07][8a]acrossfade=d=$crossTime:c1=tri:c2=tri[a08];[a08][9a]acrossfade=d=$crossTime:c1=tri:c2=tri")
                }
            }
            // These options and the output path are added after the when block, for every list
            // size.
            add("-vn")
            add("-preset")
            add("superfast")
            append(outputpath)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 构建音频片段"首尾拼接"命令：
     * 取输入音频的 [0, endOneMs] 区间，与同一音频的 [startTwoMs, endTwoMs] 区间
     * 进行 concat 拼接，淡入淡出作用于整个拼接后的音频轨道。
     */
    fun buildTrimConcatFadeCommand(
        infile: String?,
        endOneMs: Long,
        startTwoMs: Long,
        endTwoMs: Long,
        fadeIn: Int,
        fadeOut: Int,
        vol: Float,
        speed: Float,
        dst: String?,
    ): Array<String?> {
        // This is the length of the joined audio in seconds, minus the fade-out. For example,
        // endOneMs 5000, startTwoMs 8000, endTwoMs 14000 and fadeOut 2 give (6000 + 5000) / 1000 -
        // 2 = 9.0, so the fade-out starts 9 seconds into the joined track.
        val duration =
            (endTwoMs - startTwoMs + endOneMs) / 1000.0 - fadeOut
        // The same file is opened as both input 0 and input 1, so the head [0, endOneMs] and the
        // later part [startTwoMs, endTwoMs] can each be trimmed on their own stream.
        val audioOneTrim = "[0:a]atrim=0ms:${endOneMs}ms,asetpts=PTS-STARTPTS[a0]"
        val audioTwoTrim = "[1:a]atrim=${startTwoMs}ms:${endTwoMs}ms,asetpts=PTS-STARTPTS[a1]"
        val audioVol = "[a2]volume=$vol[a3]"
        val thaudio: String
        // After concat writes a2 and volume writes a3, the branches follow the same labelling
        // scheme as buildTrimFadeCommand. The unlabelled atempo at the end is the output.
        if (fadeIn != 0 && fadeOut != 0) {
            val audioFadeIn = "[a3]afade=t=in:ss=0:d=${fadeIn}[a4]"
            val audioFadeOut = "[a4]afade=t=out:st=$duration:d=${fadeOut}[a5]"
            val atempo = "[a5]atempo=${speed}"
            thaudio =
                "${audioOneTrim};${audioTwoTrim};[a0][a1]concat=n=2:v=0:a=1[a2];${audioVol};${audioFadeIn};${audioFadeOut};${atempo}"
        } else if (fadeIn != 0 && fadeOut == 0) {
            val audioFadeIn = "[a3]afade=t=in:ss=0:d=${fadeIn}[a4]"
            val atempo = "[a4]atempo=${speed}"
            thaudio =
                "${audioOneTrim};${audioTwoTrim};[a0][a1]concat=n=2:v=0:a=1[a2];${audioVol};${audioFadeIn};${atempo}"
        } else if (fadeIn == 0 && fadeOut != 0) {
            val audioFadeOut = "[a3]afade=t=out:st=$duration:d=${fadeOut}[a4]"
            val atempo = "[a4]atempo=${speed}"
            thaudio =
                "${audioOneTrim};${audioTwoTrim};[a0][a1]concat=n=2:v=0:a=1[a2];${audioVol};${audioFadeOut};${atempo}"
        } else {
            val atempo = "[a3]atempo=${speed}"
            thaudio =
                "${audioOneTrim};${audioTwoTrim};[a0][a1]concat=n=2:v=0:a=1[a2];${audioVol};${atempo}"
        }
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            // Adding infile twice is what gives the filter graph separate [0:a] and [1:a] streams
            // of the same audio.
            add(infile)
            add("-i")
            add(infile)
            add("-filter_complex")
            add(thaudio)
            add("-vn")
            add("-preset")
            add("superfast")
            add(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 两段音频裁剪、调节音量后混合，时长以第一段为准
     */
    fun buildAmixFirstCommand(
        infile: String?,
        start: Double?,
        end: Double?,
        s: Double?,
        addinfile: String?,
        addstart: Double?,
        addend: Double?,
        adds: Double?,
        dst: String?,
    ): Array<String?> {
        // Each track is trimmed, restarted at time zero and given its own volume (s for the first,
        // adds for the second). amix with duration=first then sets the output length to the first
        // track's length.
        val thaudio = "[0:a]atrim=${start}ms:${end}ms,asetpts=PTS-STARTPTS[aud1];[1:a]atrim=${addstart}:${addend},asetpts=PTS-STARTPTS[aud2];[aud1]volume=${s}[a0];[aud2]volume=${adds}[a1];[a0][a1]amix=inputs=2:duration=first[out]"
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(infile)
            add("-i")
            add(addinfile)
            add("-filter_complex")
            add(thaudio)
            add("-map")
            add("[out]")
            add("-vn")
            // The encoder is set to libmp3lame regardless of dst, so the output is MP3-encoded
            // audio with two channels.
            add("-acodec")
            add("libmp3lame")
            add("-ac")
            add("2")
            add("-preset")
            add("superfast")
            append(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 第二段音频循环后与第一段混合，时长以第一段为准
     */
    fun buildLoopMixCommand(
        infile: String?,
        start: Double?,
        end: Double?,
        s: Double?,
        addinfile: String?,
        addstart: Double?,
        addend: Double?,
        adds: Double?,
        dst: String?,
    ): Array<String?> {
        // aloop with loop=-1 repeats the trimmed second track with no end, up to its size limit in
        // samples. Because amix uses duration=first, the endless loop is cut off where the first
        // track ends.
        val thaudio = "[0:a]atrim=${start}ms:${end}ms,asetpts=PTS-STARTPTS[aud1];[1:a]atrim=${addstart}:${addend},asetpts=PTS-STARTPTS[aud2];[aud1]volume=${s}[a0];[aud2]volume=${adds}[a1];[a1]aloop=loop=-1:size=2e+09[aud3];[a0][aud3]amix=inputs=2:duration=first[out]"
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(infile)
            add("-i")
            add(addinfile)
            add("-filter_complex")
            add(thaudio)
            add("-map")
            add("[out]")
            add("-acodec")
            add("libmp3lame")
            add("-ac")
            add("2")
            add("-vn")
            add("-preset")
            add("superfast")
            append(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 根据最短的时间获取合并
     */
    fun buildAmixShortestCommand(
        infile: String?,
        start: Double?,
        end: Double?,
        s: Double?,
        addinfile: String?,
        addstart: Double?,
        addend: Double?,
        adds: Double?,
        dst: String?,
    ): Array<String?> {
        // duration=shortest stops the mix when the shorter of the two trimmed tracks ends.
        val thaudio = "[0:a]atrim=${start}ms:${end}ms,asetpts=PTS-STARTPTS[aud1];[1:a]atrim=${addstart}:${addend},asetpts=PTS-STARTPTS[aud2];[aud1]volume=${s}[a0];[aud2]volume=${adds}[a1];[a0][a1]amix=inputs=2:duration=shortest[out]"
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(infile)
            add("-i")
            add(addinfile)
            add("-filter_complex")
            add(thaudio)
            add("-map")
            add("[out]")
            add("-vn")
            add("-acodec")
            add("libmp3lame")
            add("-ac")
            add("2")
            add("-preset")
            add("superfast")
            append(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /** 构建一次性将 pathMap 中的多个音频路径交给 FFmpeg 合并 */
    fun buildConcatFromPathMap(
        pathMap: Map<String, String>,
        dst: String?
    ): Array<String?> {
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            // The keys are the file paths, and they are ordered by their map values using String
            // comparison. So the values "1", "10", "2" put their paths in the order 1, 10, 2, not
            // in numeric order.
            val sortedList = pathMap.keys.toList().sortedWith(compareBy { pathMap[it] })
            // Input n is the n-th path after sorting, so the [n:a] labels below follow the same
            // sorted order.
            for (pos in sortedList.indices) {
                add("-i")
                add(sortedList[pos])
            }
            // 为每个输入生成 "[n:a]" 标签
            val filter =
                sortedList.withIndex().joinToString(separator = "") { "[${it.index}:a]" } + "concat=n=${sortedList.size}:v=0:a=1[out]"
            add("-filter_complex")
            add(filter)
            add("-map")
            add("[out]")
            add("-preset")
            add("superfast")
            add(dst)
        }
        return rxFFmpegCommandList.build()
    }

    /**
     * 语音延迟后与循环的背景音乐混合，时长以语音为准
     */
    fun buildBackgroundMixCommand(
        audioPath: String,
        bgAudioPath: String,
        delayMs: Int,
        backgroundVol: Int,
        dstPath: String,
    ): Array<String> {
        // adelay takes one value per channel, so three values delay up to three channels by
        // delayMs milliseconds. A channel with no value listed stays undelayed.
        val delay = "$delayMs|$delayMs|$delayMs"
        // The background level is scaled down by ten: 5 becomes 0.5 and 10 leaves the level
        // unchanged. The voice is doubled by volume=2 in the graph.
        val vol = backgroundVol.toFloat() / 10
        // The voice is delayed and made louder, while the background is turned down and looped
        // without end. amix with duration=first then ends the output with the delayed voice track,
        // which includes its leading silence.
        val thaudio =
            "[0:a]adelay=$delay[a1];[a1]volume=2[a2];[1:a]volume=$vol[aud1];[aud1]aloop=loop=-1:size=2e+09[aud2];[a2][aud2]amix=inputs=2:duration=first[out]"
        val rxFFmpegCommandList = RxFFmpegCommandList().apply {
            add("-i")
            add(audioPath)
            add("-i")
            add(bgAudioPath)
            add("-filter_complex")
            add(thaudio)
            add("-map")
            add("[out]")
            add("-vn")
            add("-acodec")
            add("libmp3lame")
            add("-ac")
            add("2")
            // Each -metadata pair writes one tag, title or album, into the MP3 output.
            add("-metadata")
            add("title=音频混合")
            add("-metadata")
            add("album=AudioMix")
            add(dstPath)
        }
        return rxFFmpegCommandList.build()
    }
}
