/*
 * Converts a dance-force score into a percentage of progress within its current level band, and
 * maps a level number to its title.
 */
package com.telvinix.warmtimedido.utils;

/**
 * 舞力值转化类，方便计算
 *
 */

public class DanceForceToLevel {



    /**
     * 计算舞力值在当前等级区间内的进度百分比
     */
    public static float progress(int danceforce){
        // Below 901 each level spans 100 points, so the remainder is the progress: 345 gives 45.
        int  k=danceforce%100;
        LogUtil.d("舞力值:"+danceforce+"||||舞力值取余:"+k);
        // From 901 up, bands widen to 200, 300, 800, 1600 and 3200 points, and the offset from
        // each band's start is taken modulo that width; 1000 gives (1000-900)%200 = 100, so 50.
        if (danceforce >=901){
            float progress=0;
            int  cur=0;
            // The bounds do not overlap, so at most one branch sets the progress.
            if (danceforce >900&&danceforce<2701){
                cur=(danceforce-900)%200;
                progress=cur/200f;
            }
            if (danceforce >2700&&danceforce<5401){
                cur=(danceforce-2700)%300;
                progress=cur/300f;
            }
            if (danceforce >5400&&danceforce<12600){
                cur=(danceforce-5400)%800;
                progress=cur/800f;
            }
            if (danceforce >12600&&danceforce<27000){
                cur=(danceforce-12600)%1600;
                progress=cur/1600f;
            }
            if (danceforce >27000&&danceforce<55800){
                cur=(danceforce-27000)%3200;
                progress=cur/3200f;
            }
            return  100*progress;
        }else {
            float progress=(float) k/(float)100;
            float ff=100*progress;
            LogUtil.d(ff+"out");
            return ff;
        }

    }


    /**
     * Levels 0 to 5 each map to a title, and any other value falls back to the level 0 title.
     */
    public static String  getforce(int level){
        if(level==0){
            return "舞徒";
        }
        if(level==1){
            return "舞士";
        }
        if(level==2){
            return "舞师";
        }
        if(level==3){
            return "舞王";
        }
        if(level==4){
            return "舞皇";
        }
        if(level==5){
            return "武帝";
        }
        return "舞徒";
    }
}
