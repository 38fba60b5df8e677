/*
 * Declares score, achievement, leaderboard and sign-in calls that each platform implements.
 */
package com.cylenia.janin.utils;

public interface ActionResolver {
	void submitScoreGPGS(int score);
	void unlockAchievementGPGS(String achievementName);
	void getLeaderboardGPGS();
	void getAchievementsGPGS();
	boolean getSignedInGPGS();
	void loginGPGS();
}
