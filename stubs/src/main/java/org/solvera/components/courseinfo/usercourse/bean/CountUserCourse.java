package org.solvera.components.courseinfo.usercourse.bean;

/** Stand-in for the platform's counts of a user's courses. */
public class CountUserCourse {
    private int learningCount;
    private int finishedCount;

    public int getLearningCount() {
        return learningCount;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }
}
