CREATE TABLE answer (QuesIndex INTEGER, PartType INTEGER, TestType INTEGER, AnswerNum INTEGER, IsSingle INTEGER, TitleNum INTEGER, QuesImage TEXT, QuesText TEXT, Sound TEXT, Answer TEXT, AnswerText TEXT, AnswerExplain TEXT);
CREATE TABLE text (NumberIndex INTEGER, Timing INTEGER, Sentence TEXT, Sound TEXT, SentenceCN TEXT, TestType INTEGER, PartType INTEGER, TitleName TEXT, TitleNum INTEGER, sTitleNum TEXT, TitleTime TEXT, Sex TEXT, Number INTEGER, SenIndex INTEGER);
CREATE TABLE rexplain (TestTime TEXT, TestType TEXT, PartType TEXT, TitleNum TEXT, QuesIndex TEXT, Number TEXT, Keys TEXT, Explain TEXT, Knowledge TEXT);
INSERT INTO text VALUES (1, 0, 'Scientists have long suspected that sleep helps us remember what we learn during the day.', '', '科学家们早就怀疑睡眠有助于我们记住白天所学的东西。', 1, 1, 'Sleep and Memory', 1, '1', '202312', '', 1, 1);
INSERT INTO text VALUES (2, 6, 'In a recent study, students who slept after a lesson recalled more words the next morning than those who stayed awake.', '', '在最近的一项研究中，课后睡觉的学生第二天早上比熬夜的学生记住了更多单词。', 1, 1, 'Sleep and Memory', 1, '1', '202312', '', 2, 2);
INSERT INTO answer VALUES (1, 1, 1, 4, 1, 1, '', 'What have scientists long suspected?', '', 'A', 'A. Sleep helps memory.++B. Sleep wastes study time.++C. Lessons cause poor sleep.++D. Memory is fixed at birth.', '');
INSERT INTO answer VALUES (2, 1, 1, 4, 1, 1, '', 'Which students recalled more words?', '', 'C', 'A. Those who studied longer.++B. Those who stayed awake.++C. Those who slept after the lesson.++D. Those who skipped the lesson.', '');
INSERT INTO rexplain VALUES ('202312', '1', '1', '1', '1', '1', 'A', '首句说明 sleep helps us remember。', '细节题');
INSERT INTO rexplain VALUES ('202312', '1', '1', '1', '2', '2', 'C', '第二句：students who slept after a lesson recalled more words。', '细节题');
