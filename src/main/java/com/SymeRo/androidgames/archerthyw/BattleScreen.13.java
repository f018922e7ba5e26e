package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.DynamicGameObject;
import com.SymeRo.androidgames.DarmanoidFramework.gl.SpriteBatcher;
import com.SymeRo.androidgames.DarmanoidFramework.impl.GLScreen;
import com.SymeRo.androidgames.DarmanoidFramework.math.Vector2;

// Battle screen. The methods below draw battle levels three to five (the bow, arrows,
// soldiers and obstacles) and start each level's background music.
public class BattleScreen extends GLScreen {
    Bow bow;
    DynamicGameObject arrow;
    int ARROW_STATE;
    float angleTetivaM,angleTetivaMO;
    Vector2 posRukavica;
    Vector2 posArrow;
    Vector2 Td1,Td2;
    SpriteBatcher batcher;
    final float[] xPos,yPos,angleP;
    //protivnici i edici
    Soldier crossbowman1,crossbowman2,crossbowman3,crossbowman4,crossbowman5,axeman1,spearman1,spearman2,spearman3,spearman4,knight1,knight2;
    Obstacle car1,obstacleWood1,obstacleWood2,obstacleWood3;

    boolean hit;
    float[] k1,anglek1,k2,anglek2,c1,anglec1,c2,anglec2,c3,anglec3,c4,anglec4,c5,anglec5,ax1,angleax1,sp1,anglesp1,sp2,anglesp2,sp3,anglesp3,sp4,anglesp4;


    /**
     * Draws level three in one batch on Assets.texture. Draw order sets the layering: bow, arrows
     * and string come first, then soldiers, then walls, so anything drawn later covers what came
     * before. The music calls run after the batch is ended.
     */
    private void presentlvl3(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        // In state 1 the loose arrow is drawn at its own position and angle. In state 0 it sits at
        // posArrow and turns with the bow, unless hit is set. Any other state draws neither.
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        // Each index i of xPos, yPos and angleP is one more arrow sprite. The loop runs to
        // xPos.length, so yPos and angleP must be at least that long.
        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        // This half of the string is drawn with the negated angle, so a positive angleTetivaMO
        // tilts it the opposite way from the first half.
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        // The glove is drawn 0.1 below posRukavica and turns with the bow.
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(spearman1.state==1) {
            for (int i = 0; i < sp1.length; i++)
                batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
            batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman2.state==1) {
            for (int i = 0; i < sp2.length; i++)
                batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
            batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman3.state==1) {
            for (int i = 0; i < sp3.length; i++)
                batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
            batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman3.position.x+0.5f, spearman3.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x - 0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f, Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // This wall is drawn before the knights and the axeman, so they show in front of it. It
        // takes x from obstacleWood2 but y and size from obstacleWood1.
        batcher.drawSprite(obstacleWood2.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 0.2f, Assets.obstacleW); //s
        if(knight1.state==1) {
            for (int i = 0; i < k1.length; i++)
                batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
            batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        if(knight2.state==1) {
            for (int i = 0; i < k2.length; i++)
                batcher.drawSprite(knight2.position.x-0.2f, k2[i], 1.5f, 0.2f, anglek2[i], Assets.arrowRegion);
            batcher.drawSprite(knight2.position.x, knight2.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight2.position.x+0.5f, knight2.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        if(axeman1.state==1) {
            for (int i = 0; i < ax1.length; i++)
                batcher.drawSprite(axeman1.position.x-0.5f, ax1[i], 1.5f, 0.2f, angleax1[i], Assets.arrowRegion);
            batcher.drawSprite(axeman1.position.x, axeman1.position.y+0.1f, 3.3f, 3.8f,Assets.axeman);
        }
        else {
            batcher.drawSprite(axeman1.position.x+0.5f, axeman1.position.y-1.5f,3.5f,0.8f,Assets.axemanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x, obstacleWood1.position.y, obstacleWood1.width + 0.2f, obstacleWood1.height + 0.2f, Assets.obstacleW); //u1
        // This wall is 0.2 narrower and 0.5 shorter than obstacleWood1.
        batcher.drawSprite(obstacleWood3.position.x, obstacleWood1.position.y, obstacleWood1.width - 0.2f, obstacleWood1.height - 0.5f, Assets.obstacleW); //u2

        batcher.endBatch();
        // These calls run on every call of this method, after the batch is closed.
        Assets.song1.play();
        Assets.song1.setVolume(1.0f);
        Assets.song1.setLooping(true);
    }

    /**
     * Draws level four: five crossbowmen and three walls. Walls u1 and s come after crossbowman1
     * and cover only him. Wall u2 covers crossbowmen one and two. Crossbowmen three to five are
     * drawn over all walls.
     */
    private void presentlvl4(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x,obstacleWood1.position.y, obstacleWood1.width+0.4f, obstacleWood1.height+1.2f, Assets.obstacleW); //u1
        batcher.drawSprite(obstacleWood2.position.x,obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+2.2f, Assets.obstacleW); //s
        if(crossbowman2.state==1) {
            for (int i = 0; i < c2.length; i++)
                batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
            // The standing sprite takes its y from crossbowman1, while the lying sprite uses
            // crossbowman2's own y.
            batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // This wall is raised by 1.0 and is 1.0 wider and 3.0 taller than obstacleWood1. All three
        // walls use obstacleWood1's y as their base.
        batcher.drawSprite(obstacleWood3.position.x,obstacleWood1.position.y+1.0f, obstacleWood1.width+1.0f, obstacleWood1.height+3.0f, Assets.obstacleW); //u2
        // svi protivnici
        if(crossbowman3.state==1) {
            for (int i = 0; i < c3.length; i++)
                batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(crossbowman4.state==1) {
            for (int i = 0; i < c4.length; i++)
                batcher.drawSprite(crossbowman4.position.x-0.2f, c4[i], 1.5f, 0.2f, anglec4[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman4.position.x, crossbowman4.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman4.position.x+0.5f, crossbowman4.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(crossbowman5.state==1) {
            for (int i = 0; i < c5.length; i++)
                batcher.drawSprite(crossbowman5.position.x-0.2f, c5[i], 1.5f, 0.2f,anglec5[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman5.position.x, crossbowman5.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman5.position.x+0.5f, crossbowman5.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        batcher.endBatch();
        Assets.song1.play();
        Assets.song1.setVolume(1.0f);
        Assets.song1.setLooping(true);
    }

    /**
     * Draws level five. It has level four's walls, four spearmen, three crossbowmen and a knight,
     * plus a cart drawn in a second batch.
     */
    private void presentlvl5(float deltaTime) {
        batcher.beginBatch(Assets.texture);
        batcher.drawSprite(bow.position.x, bow.position.y, 0.6f, 3.2f, bow.angle, Assets.bowRegion);
        if (ARROW_STATE == 1)
            batcher.drawSprite(arrow.position.x, arrow.position.y, 1.6f, 0.2f, arrow.angle, Assets.arrowRegion);
        if (ARROW_STATE == 0 && !hit)
            batcher.drawSprite(posArrow.x, posArrow.y, 1.6f, 0.2f, bow.angle, Assets.arrowRegion);

        for (int i = 0; i < xPos.length; i++)
            batcher.drawSprite(xPos[i], yPos[i], 1.6f, 0.2f, angleP[i], Assets.arrowRegion);
        batcher.drawSprite(Td1.x, Td1.y, 0.07f, 3.4f, angleTetivaM, Assets.tetiva1Region);
        batcher.drawSprite(Td2.x, Td2.y, 0.08f, 3.4f, -angleTetivaMO, Assets.tetiva2Region);
        batcher.drawSprite(posRukavica.x, posRukavica.y-0.1f, 0.5f, 0.3f, bow.angle, Assets.rukavica);
        // svi protivnici
        if(spearman1.state==1) {
            for (int i = 0; i < sp1.length; i++)
                batcher.drawSprite(spearman1.position.x-0.2f, sp1[i], 1.5f, 0.2f, anglesp1[i], Assets.arrowRegion);
            batcher.drawSprite(spearman1.position.x, spearman1.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman1.position.x+0.5f, spearman1.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman2.state==1) {
            for (int i = 0; i < sp2.length; i++)
                batcher.drawSprite(spearman2.position.x-0.2f, sp2[i], 1.5f, 0.2f, anglesp2[i], Assets.arrowRegion);
            batcher.drawSprite(spearman2.position.x, spearman2.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman2.position.x+0.5f, spearman2.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman3.state==1) {
            for (int i = 0; i < sp3.length; i++)
                batcher.drawSprite(spearman3.position.x-0.2f, sp3[i], 1.5f, 0.2f, anglesp3[i], Assets.arrowRegion);
            batcher.drawSprite(spearman3.position.x, spearman3.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman3.position.x+0.5f, spearman3.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(spearman4.state==1) {
            for (int i = 0; i < sp4.length; i++)
                batcher.drawSprite(spearman4.position.x-0.2f, sp4[i], 1.5f, 0.2f, anglesp4[i], Assets.arrowRegion);
            batcher.drawSprite(spearman4.position.x, spearman4.position.y, 3.3f, 3.9f,Assets.spearman);

        }
        else {
            batcher.drawSprite(spearman4.position.x+0.5f, spearman4.position.y-1.6f,3.9f,0.9f,Assets.spearmanD);
        }
        if(crossbowman1.state==1) {
            for (int i = 0; i < c1.length; i++)
                batcher.drawSprite(crossbowman1.position.x-0.2f, c1[i], 1.5f, 0.2f, anglec1[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman1.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman1.position.x+0.5f, crossbowman1.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        // zidovi
        batcher.drawSprite(obstacleWood1.position.x,obstacleWood1.position.y, obstacleWood1.width+0.4f, obstacleWood1.height+1.2f, Assets.obstacleW); //u1
        batcher.drawSprite(obstacleWood2.position.x,obstacleWood1.position.y, obstacleWood1.width+0.2f, obstacleWood1.height+2.2f, Assets.obstacleW); //s
        if(crossbowman2.state==1) {
            for (int i = 0; i < c2.length; i++)
                batcher.drawSprite(crossbowman2.position.x-0.2f, c2[i], 1.5f, 0.2f, anglec2[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman2.position.x, crossbowman1.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman2.position.x+0.5f, crossbowman2.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        batcher.drawSprite(obstacleWood3.position.x,obstacleWood1.position.y+1.0f, obstacleWood1.width+1.0f, obstacleWood1.height+3.0f, Assets.obstacleW); //u2
        // svi protivnici
        if(crossbowman3.state==1) {
            for (int i = 0; i < c3.length; i++)
                batcher.drawSprite(crossbowman3.position.x-0.2f, c3[i], 1.5f, 0.2f, anglec3[i], Assets.arrowRegion);
            batcher.drawSprite(crossbowman3.position.x, crossbowman3.position.y, 3.1f, 3.8f,Assets.crossbowman);
        }
        else{
            batcher.drawSprite(crossbowman3.position.x+0.5f, crossbowman3.position.y-1.5f,4.7f,1.6f,Assets.crossbowmanD);
        }
        if(knight1.state==1) {
            for (int i = 0; i < k1.length; i++)
                batcher.drawSprite(knight1.position.x-0.2f, k1[i], 1.5f, 0.2f, anglek1[i], Assets.arrowRegion);
            batcher.drawSprite(knight1.position.x, knight1.position.y, 2.6f, 3.7f,Assets.knight);

        }
        else {
            batcher.drawSprite(knight1.position.x+0.5f, knight1.position.y-1.4f,3.8f,1.0f,Assets.knightD);
        }
        batcher.endBatch();
        // The cart lives in Assets.obstaclesTex, and one batch draws from one texture, so the cart
        // needs a batch of its own. Because this batch comes after the first one, the cart lies
        // over everything else. Its y is fixed at 5.8, and only x follows car1.
        batcher.beginBatch(Assets.obstaclesTex);
        batcher.drawSprite(car1.position.x,5.8f,7.9f,5.0f,Assets.kolica);
        batcher.endBatch();
        // Level five plays song2, while levels three and four play song1.
        Assets.song2.play();
        Assets.song2.setVolume(1.0f);
        Assets.song2.setLooping(true);
    }
}
