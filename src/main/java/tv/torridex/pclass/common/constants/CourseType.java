package tv.torridex.pclass.common.constants;

/**
 * 课程类型
 */

public @interface CourseType {
    /*系列课*/
    int SeriesCourse = 1;
    /*子课程*/
    int SingleCourse = 2;

    /*没有绑定系列课的子课程*/
    int SubCourse    = 3;

}
