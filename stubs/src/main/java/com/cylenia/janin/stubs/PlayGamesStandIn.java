// Stand-in for Google Play Games services (sign-in, leaderboard, achievements), which can't be
// had here. It keeps what the game sends and prints each call, so a player sees it.
package com.cylenia.janin.stubs;

import com.cylenia.janin.utils.ActionResolver;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayGamesStandIn implements ActionResolver {
	public boolean signedIn;
	public int bestScore;
	public Set<String> unlocked = new LinkedHashSet<String>();

	@Override
	public void submitScoreGPGS(int score) {
		bestScore = Math.max(bestScore, score);
		System.out.println("Play Games stand-in: score " + score + " submitted, best " + bestScore);
	}

	@Override
	public void unlockAchievementGPGS(String achievementName) {
		unlocked.add(achievementName);
		System.out.println("Play Games stand-in: achievement " + achievementName + " unlocked");
	}

	@Override
	public void getLeaderboardGPGS() {
		System.out.println("Play Games stand-in: leaderboard, best score " + bestScore);
	}

	@Override
	public void getAchievementsGPGS() {
		System.out.println("Play Games stand-in: achievements " + unlocked);
	}

	@Override
	public boolean getSignedInGPGS() {
		System.out.println("Play Games stand-in: signed in " + signedIn);
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
		System.out.println("Play Games stand-in: signed in");
	}
}
