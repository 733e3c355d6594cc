/*
 * States that SceneManager.setScene records from each shown scene's getSceneType.
 */
package com.cylabex.tech.manager;

public enum SceneType
{
    SCENE_SPLASH,
    SCENE_MENU,
    SCENE_GAME,
    SCENE_LOADING,
    SCENE_GAMEOVER,
    SCENE_ABOUT
}
