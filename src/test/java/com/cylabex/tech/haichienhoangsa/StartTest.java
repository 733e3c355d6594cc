package com.cylabex.tech.haichienhoangsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.scene.LogoScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startShowsTheLogoSceneWithTheGameFont()
    {
        final GameDriver game = new GameDriver();
        assertTrue(game.activity.m().getScene() instanceof LogoScene);
        assertTrue(game.activity.p().isLoaded(ResourceManager.getInstance().font));
        game.run(1.5);
        assertEquals(240, game.activity.m().getScene().getChild(0).t(), 0.01f);
    }
}
