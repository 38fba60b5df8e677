/*
 * Stage with no added behaviour, built on the given fit viewport.
 */
package com.cylenia.janin;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class MyStage extends Stage {
	public MyStage(FitViewport viewport) {
		super(viewport);
	}

}
