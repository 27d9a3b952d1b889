/*
 * Holds one quiz entry: a question image id, a video clip id, a narration audio id, two option
 * texts and the answer text. QuizActivity builds these in createQuestion and reads them through
 * the getters in createMyView. The answer must equal one option exactly, since it is compared with
 * the tapped option's text.
 */
package com.elnedor.goodhabitsforkids;

public class QuizPojo {

    Integer mQuestion;
    String option1, option2;
    String mAnswer;
    Integer mAudio, mVideo;

    /**
     * Video comes before audio in the parameters, the reverse of the order in the field
     * declaration.
     */
    public QuizPojo(Integer mQuestion, Integer mVideo, Integer mAudio, String option1, String option2, String mAnswer) {
        this.mQuestion = mQuestion;
        this.mVideo = mVideo;
        this.mAudio = mAudio;
        this.option1 = option1;
        this.option2 = option2;
        this.mAnswer = mAnswer;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getmAnswer() {
        return mAnswer;
    }

    public Integer getmAudio() {
        return mAudio;
    }

    public Integer getmQuestion() {
        return mQuestion;
    }

    public Integer getmVideo() {
        return mVideo;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setmAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }

    public void setmAudio(Integer mAudio) {
        this.mAudio = mAudio;
    }

    public void setmQuestion(Integer mQuestion) {
        this.mQuestion = mQuestion;
    }

    public void setmVideo(Integer mVideo) {
        this.mVideo = mVideo;
    }
}
