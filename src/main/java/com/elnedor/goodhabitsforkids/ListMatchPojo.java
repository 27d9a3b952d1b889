package com.elnedor.goodhabitsforkids;

/**
 * One match exercise: three habit texts and three answer drawable ids. Each screen orders the
 * answers for its own pairing.
 */
public class ListMatchPojo {

    String question_1, question_2, question_3;
    Integer answer1, answer2, answer3;

    public ListMatchPojo(String question_1, String question_2, String question_3, Integer answer1, Integer answer2, Integer answer3) {
        this.question_1 = question_1;
        this.question_2 = question_2;
        this.question_3 = question_3;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
    }

    public String getQuestion_1() {
        return question_1;
    }

    public String getQuestion_2() {
        return question_2;
    }

    public String getQuestion_3() {
        return question_3;
    }

    public Integer getAnswer1() {
        return answer1;
    }

    public Integer getAnswer2() {
        return answer2;
    }

    public Integer getAnswer3() {
        return answer3;
    }
}
